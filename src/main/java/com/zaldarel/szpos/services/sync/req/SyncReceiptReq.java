/*
 * Signed sync request for "/data/syncReceipt" whose response type is SyncReceiptRes, sending only
 * the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncReceiptRes;

@API(value = "/data/syncReceipt", type = SyncReceiptRes.class)
@SignRequired

public class SyncReceiptReq extends BaseSyncReq {
}
