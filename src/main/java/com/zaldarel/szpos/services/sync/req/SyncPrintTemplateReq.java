/*
 * Signed request bound to "/data/syncPrintTemplate" with SyncPrintTemplateRes as its response
 * type, carrying just the inherited sync cursor.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncPrintTemplateRes;

@API(value = "/data/syncPrintTemplate", type = SyncPrintTemplateRes.class)
@SignRequired
public class SyncPrintTemplateReq extends BaseSyncReq {


}
