/*
 * Signed sync request for "/data/syncDevConf" whose response type is SyncDevConfRes, sending only
 * the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncDevConfRes;

@API(value = "/data/syncDevConf", type = SyncDevConfRes.class)
@SignRequired
public class SyncDevConfReq extends BaseSyncReq {
}
