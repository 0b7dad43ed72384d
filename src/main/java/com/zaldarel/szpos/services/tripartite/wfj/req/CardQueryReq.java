/*
 * Request body for the card verification endpoint named in @API, whose reply is read as a
 * WFJResult carrying a CardQueryRes. It holds the store, card, password and sequence values, and
 * Lombok adds chained setters.
 */
package com.zaldarel.szpos.services.tripartite.wfj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.wfj.res.CardQueryRes;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = WFJResult.class, value = "/pos-wfjStore/wfjStore/couponCardVerify")
public class CardQueryReq extends BaseReq<CardQueryRes> {

    /**
     * 卡券分类
     */
    private String type;
    /**
     * POS门店编码
     */
    private String storeNo;
    private String cardNo;
    private String password;
    private String seqNo;
    private String lx;
}
