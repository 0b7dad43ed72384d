/*
 * Holds the inputs of a request whose @API annotation names point_pay_refund and declares
 * PointRefundRes as its reply, the same type PointRefundQueryReq declares. Callers chain the
 * setters, each storing its argument and returning this. Nothing here validates, defaults or
 * cross-checks the fields, so unset values stay null.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

/**
 * 积分抵扣撤销
 */
@API(value = "point_pay_refund", type = PointRefundRes.class)
public class PointRefundReq extends BaseReq {
    /**
     * reqSeq shares its name with the field on PointRefundRes and with the only field of
     * PointRefundQueryReq.
     */
    private String reqSeq;
    /**
     * oriBillNo is a String like billNo on PointTransRes, and this class does not check that it
     * refers to any earlier bill.
     */
    private String oriBillNo;
    /**
     * As in PointTransReq and PointPayFeeQueryReq, the two identity fields are independent, and
     * setting one does not clear the other.
     */
    private String unitiveCode;
    private String swipingCard;
    private String orderSrc;
    /**
     * refundFee is a boxed Double with no range check, so null, zero or negative values are all
     * stored as given.
     */
    private Double refundFee;
    private String outBillNo;
    private String remark;

    /**
     * posNo, cashUserCode, cashUserName and skuList repeat the same-named fields of PointTransReq.
     * The list is stored by reference, not copied.
     */
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<SkuVo> skuList;

    public PointRefundReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public PointRefundReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public PointRefundReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public PointRefundReq setOriBillNo(String oriBillNo) {
        this.oriBillNo = oriBillNo;
        return this;
    }

    public PointRefundReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public PointRefundReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public PointRefundReq setRefundFee(Double refundFee) {
        this.refundFee = refundFee;
        return this;
    }

    public PointRefundReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PointRefundReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    public PointRefundReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public PointRefundReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public PointRefundReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getOriBillNo() {
        return oriBillNo;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public String getOrderSrc() {
        return orderSrc;
    }

    public Double getRefundFee() {
        return refundFee;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCashUserCode() {
        return cashUserCode;
    }

    public String getCashUserName() {
        return cashUserName;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }
}
