/*
 * Queries a stored-value card balance under the API name card_query, answered as CardQueryRes,
 * adding card number, type and password.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.CardQueryRes;
import lombok.Data;

/**
 * 查询储值卡余额
 *
 * */

@Data
@API(type= CardQueryRes.class, value="card_query")
public class CardQueryReq extends BaseReq{
    private String cardNo;
    private String type;
    private String passWord;
}
