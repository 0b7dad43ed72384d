/*
 * Holds the inputs of a request whose @API annotation names query_point_pay_fee and declares
 * PointPayFeeQueryRes as its reply. Each setter stores its argument and returns this, so a caller
 * can build the request in one chained expression.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

/**
 * 积分抵金额规则查询Req
 */
@API(value = "query_point_pay_fee", type = PointPayFeeQueryRes.class)
public class PointPayFeeQueryReq extends BaseReq {
    /**
     * The required and either-or notes on these fields are not enforced here. payFee may stay
     * null, and both identity fields, or neither, may be set.
     */
    private Double payFee; //订单金额  必选
    private String unitiveCode; //会员统一代码 与swipingCard二选一
    private String swipingCard; //银联会员卡 与unitiveCode二选一
    /**
     * The list reference is kept as passed, not copied, so later changes to that list show up in
     * this request.
     */
    private List<SkuVo> skuList;

    public PointPayFeeQueryReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public PointPayFeeQueryReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public PointPayFeeQueryReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public PointPayFeeQueryReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public Double getPayFee() {
        return payFee;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }
}
