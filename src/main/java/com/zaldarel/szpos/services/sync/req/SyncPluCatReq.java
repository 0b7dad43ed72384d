/*
 * Signed sync request for "/data/syncPluCat", answered with SyncPluCatRes, sending only the
 * inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncPluCatRes;

@API(value = "/data/syncPluCat", type = SyncPluCatRes.class)
@SignRequired
public class SyncPluCatReq extends BaseSyncReq {


}
