/*
 * Empty request marked @SignRequired and bound by @API to /pos/biz/unbind, with DevUnbindRes as
 * its reply type.
 */
package com.zaldarel.szpos.services.setup;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;

@API(value = "/pos/biz/unbind", type = DevUnbindRes.class)
@SignRequired
public class DevUnbindReq extends BaseReq {
}
