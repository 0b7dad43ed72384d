/*
 * Request for the deposit_refund operation, answered with StoredCardRefundRes per its @API
 * annotation, carrying the refund amount, bill references, cashier and POS identity and the
 * refunded line items as SkuVo objects. Lombok supplies getters, toString, equals and hashCode,
 * and equals and hashCode ignore BaseReq's fields. The setters are written by hand and return
 * this, so a request is built in one chained expression.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@API(type = StoredCardRefundRes.class, value = "deposit_refund")
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class StoredCardRefundReq extends BaseReq {
    private String reqSeq;
    private String oriBillNo;
    private String unitiveCode;
    private String swipingCard;
    private String orderSrc;
    private String outBillNo;
    private Double refundFee;
    private String remark;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<SkuVo> skuList;
    public StoredCardRefundReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public StoredCardRefundReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public StoredCardRefundReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public StoredCardRefundReq setOriBillNo(String oriBillNo) {
        this.oriBillNo = oriBillNo;
        return this;
    }

    public StoredCardRefundReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public StoredCardRefundReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    /**
     * refundFee is a Double and nothing here compares it with the amounts in skuList, so the two
     * can disagree unless the caller matches them.
     */
    public StoredCardRefundReq setRefundFee(Double refundFee) {
        this.refundFee = refundFee;
        return this;
    }

    public StoredCardRefundReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public StoredCardRefundReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    /**
     * The list is stored by reference, so SkuVo items the caller adds to it later become part of
     * this request, including in equals and toString.
     */
    public StoredCardRefundReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public StoredCardRefundReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public StoredCardRefundReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }
}
