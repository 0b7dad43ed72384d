/*
 * Signed sync request for "/data/syncVasItem" whose response type is SyncVasItemRes, sending only
 * the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncVasItemRes;

@API(value = "/data/syncVasItem", type = SyncVasItemRes.class)
@SignRequired
public class SyncVasItemReq extends BaseSyncReq {


}
