/*
 * Signed request bound to "/data/syncDept" with SyncDeptRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncDeptRes;

@API(value = "/data/syncDept", type = SyncDeptRes.class)
@SignRequired
public class SyncDeptReq extends BaseSyncReq {
}
