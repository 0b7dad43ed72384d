/*
 * Signed sync request for "/data/syncServerTime" whose response type is SyncServerTimeRes, sending
 * only the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncServerTimeRes;

@API(value = "/data/syncServerTime", type = SyncServerTimeRes.class)
@SignRequired
public class SyncServerTimeReq extends BaseSyncReq {
}
