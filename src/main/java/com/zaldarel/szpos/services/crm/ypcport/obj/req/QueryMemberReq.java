/*
 * Member lookup for queryMember.api, carrying a card number and a mobile and typed on BaseReq with
 * a list of MemberVo. Both setters return this for chaining, and neither field is required or
 * checked here.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.MemberVo;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

import java.util.List;

@API(type = WarpRes.class,value = "/service/queryMember.api")
public class QueryMemberReq extends BaseReq<List<MemberVo>> {
    private String cardNo;

    private String mobile;

    public QueryMemberReq setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public QueryMemberReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMobile() {
        return mobile;
    }
}
