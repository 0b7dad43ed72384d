/*
 * Builds a request to exchange a member's gift goods, carrying the card number, goods list,
 * exchange year, staff code and name, remark and a request sequence. Lombok @Getter provides the
 * getters, and each setter returns this so fields can be set in one chain. @API links the request
 * to GiftSkuExchangeRes under batch_exchange_pmall_goods.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Getter;

import java.util.List;

@Getter
@API(type = GiftSkuExchangeRes.class, value="batch_exchange_pmall_goods")
public class GiftSkuExchangeReq extends BaseReq {
    /**
     * 请求流水
     */
    private String reqSeq;
    /**
     * 会员卡号
     */
    private String vipCode;
    /**
     * 提货商品集合
     */
    private List<SzGiftSkuVO> goodsList;
    /**
     * 兑换年份
     */
    private String year;
    /**
     * 业务员工号
     */
    private String cashUserCode;
    /**
     * 业务员姓名
     */
    private String cashUserName;
    /**
     * 备注
     */
    private String remark;

    public GiftSkuExchangeReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public GiftSkuExchangeReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    /**
     * Stores the list reference itself, so edits the caller makes to that list afterwards carry
     * into this request.
     */
    public GiftSkuExchangeReq setGoodsList(List<SzGiftSkuVO> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public GiftSkuExchangeReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public GiftSkuExchangeReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    public GiftSkuExchangeReq setVipCode(String vipCode) {
        this.vipCode = vipCode;
        return this;
    }

    /**
     * The year is kept as a string with no format check.
     */
    public GiftSkuExchangeReq setYear(String year) {
        this.year = year;
        return this;
    }
}
