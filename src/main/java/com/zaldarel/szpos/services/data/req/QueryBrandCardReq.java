/*
 * Signed request to the queryBrandCard endpoint carrying one card number. Lombok @Data generates
 * its accessors, and the reply is read as QueryBrandCardRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QueryBrandCardRes;
import lombok.Data;

@Data
@API(type = QueryBrandCardRes.class, value = "/pos/biz/queryBrandCard")
@SignRequired
public class QueryBrandCardReq extends BaseReq{
    /**
     * 卡号
     */
    private String cardNo;
}
