/*
 * Signed request bound to "/data/syncShopBag" with SyncShopBagRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncShopBagRes;

@API(value = "/data/syncShopBag", type = SyncShopBagRes.class)
@SignRequired
public class SyncShopBagReq extends BaseSyncReq {
}
