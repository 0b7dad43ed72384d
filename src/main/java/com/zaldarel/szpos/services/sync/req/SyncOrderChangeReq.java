/*
 * Signed sync request for "/data/syncOrderChange" whose response type is SyncOrderChangeRes,
 * sending only the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncOrderChangeRes;

@API(value = "/data/syncOrderChange", type = SyncOrderChangeRes.class)
@SignRequired
public class SyncOrderChangeReq extends BaseSyncReq {
}
