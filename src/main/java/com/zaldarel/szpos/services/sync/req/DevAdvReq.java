/*
 * Signed sync request for "/data/syncDevAdv" that yields a DevAdvRes and sends only the inherited
 * cursor fields.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.DevAdvRes;

@API(value = "/data/syncDevAdv", type = DevAdvRes.class)
@SignRequired
public class DevAdvReq extends BaseSyncReq {


}
