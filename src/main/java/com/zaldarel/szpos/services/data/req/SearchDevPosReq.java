/*
 * Field-less request for the searchDevPos endpoint, marked @SignRequired, whose @API annotation
 * names SearchDevPosRes as the type the reply is read into.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.SearchDevPosRes;

@API(value = "/pos/biz/searchDevPos", type = SearchDevPosRes.class)
@SignRequired
public class SearchDevPosReq extends BaseReq {
}
