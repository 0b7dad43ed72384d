/*
 * Request for the syncCustomType endpoint that adds no fields, so everything it sends comes from
 * BaseSyncReq; its @API annotation names SyncCustomTypeRes as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.data.res.SyncCustomTypeRes;
import com.zaldarel.szpos.services.sync.req.BaseSyncReq;

@API(value = "/pos/biz/syncCustomType", type = SyncCustomTypeRes.class)
@SignRequired
public class SyncCustomTypeReq extends BaseSyncReq {

}
