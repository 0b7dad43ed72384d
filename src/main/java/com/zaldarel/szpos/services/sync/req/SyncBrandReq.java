/*
 * Signed sync request for "/data/syncBrand", answered with SyncBrandRes, sending only the
 * inherited cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncBrandRes;

@API(value = "/data/syncBrand", type = SyncBrandRes.class)
@SignRequired
public class SyncBrandReq extends BaseSyncReq {


}
