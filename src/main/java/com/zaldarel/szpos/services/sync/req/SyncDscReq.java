/*
 * Signed request bound to "/data/syncDsc" with SyncDscRes as response, carrying just the inherited
 * sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncDscRes;

@API(value = "/data/syncDsc", type = SyncDscRes.class)
@SignRequired
public class SyncDscReq extends BaseSyncReq {


}
