/*
 * Request for the syncVipLevel endpoint carrying only what BaseSyncReq holds, with SyncVipLevelRes
 * named as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.data.res.SyncVipLevelRes;
import com.zaldarel.szpos.services.sync.req.BaseSyncReq;

@API(value = "/pos/biz/syncVipLevel", type = SyncVipLevelRes.class)
@SignRequired
public class SyncVipLevelReq extends BaseSyncReq  {

}
