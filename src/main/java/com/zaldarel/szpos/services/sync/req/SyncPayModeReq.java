/*
 * Signed request bound to "/data/syncPayMode" with SyncPayModeRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncPayModeRes;

@API(value = "/data/syncPayMode", type = SyncPayModeRes.class)
@SignRequired
public class SyncPayModeReq extends BaseSyncReq {
}
