/*
 * Signed request bound to "/data/syncAuthCard" with SyncAuthCardRes as its response type, carrying
 * just the inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncAuthCardRes;

@API(value = "/data/syncAuthCard", type = SyncAuthCardRes.class)
@SignRequired

public class SyncAuthCardReq extends BaseSyncReq {
}
