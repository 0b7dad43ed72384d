/*
 * Signed request bound to "/data/syncCasher" with SyncCasherRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncCasherRes;

@API(value = "/data/syncCasher", type = SyncCasherRes.class)
@SignRequired
public class SyncCasherReq extends BaseSyncReq {
}
