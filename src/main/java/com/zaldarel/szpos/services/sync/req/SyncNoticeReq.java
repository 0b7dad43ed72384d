/*
 * Signed request bound to "/data/syncNotice" with SyncNoticeRes as response, carrying just the
 * inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncNoticeRes;

@API(value = "/data/syncNotice", type = SyncNoticeRes.class)
@SignRequired
public class SyncNoticeReq extends BaseSyncReq {
}
