/*
 * Signed request bound to "/data/syncSaler" with SyncSalerRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncSalerRes;

@API(value = "/data/syncSaler", type = SyncSalerRes.class)
@SignRequired
public class SyncSalerReq extends BaseSyncReq {

}
