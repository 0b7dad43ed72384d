/*
 * Signed request to the queryPosMaxOrderSeq endpoint with no fields of its own, so it sends only
 * what BaseReq carries; the reply is read as QueryPosMaxOrderSeqRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QueryPosMaxOrderSeqRes;
import lombok.Data;

@Data
@API(type = QueryPosMaxOrderSeqRes.class, value = "/pos/biz/queryPosMaxOrderSeq")
@SignRequired
public class QueryPosMaxOrderSeqReq extends BaseReq{

}
