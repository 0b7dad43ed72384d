/*
 * Signed sync request for "/data/syncClassify" whose response type is SyncClasssifyRes, sending
 * only the inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncClasssifyRes;

@API(value = "/data/syncClassify", type = SyncClasssifyRes.class)
@SignRequired
public class SyncClassifyReq extends BaseSyncReq {


}
