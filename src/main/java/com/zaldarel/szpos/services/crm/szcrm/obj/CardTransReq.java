/*
 * Request body for the card_pay call, answered as a CardTransRes. Callers build it by chaining the
 * hand-written setters, each of which stores one field and returns this, and then read the values
 * back through the plain getters. No setter checks or converts its argument, so nulls and empty
 * lists pass through unchanged.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

/**
 * The annotation ties this class to the card_pay name and to CardTransRes as the response type,
 * the same pattern the Lombok-based request classes beside it use.
 */
@API(type = CardTransRes.class, value = "card_pay")

public class CardTransReq extends BaseReq {
    private String unitiveCode;
    private String swipingCard;
    /**
     * Every new instance starts with "1" here; the value changes only when setDeductionAll is
     * called, and passing null replaces the default with null.
     */
    private String deductionAll = "1";
    private String reqSeq;
    private String outBillNo;
    private String orderSrc;
    /**
     * Boxed Double, so an unset fee is null rather than 0.0.
     */
    private Double payFee;
    /**
     * The setter stores the list reference as given, so any later change the caller makes to that
     * list shows up here.
     */
    private List<SkuVo> skuList;
    private String remark;
    private String password;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;

    /**
     * Returning this lets a caller write new CardTransReq().setPosNo(p).setCashUserCode(c) in a
     * single expression.
     */
    public CardTransReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public CardTransReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public CardTransReq setDeductionAll(String deductionAll) {
        this.deductionAll = deductionAll;
        return this;
    }

    public CardTransReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public CardTransReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public CardTransReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public CardTransReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public CardTransReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public CardTransReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public CardTransReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    public CardTransReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public CardTransReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public CardTransReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public String getDeductionAll() {
        return deductionAll;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public String getOrderSrc() {
        return orderSrc;
    }

    public Double getPayFee() {
        return payFee;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }

    public String getRemark() {
        return remark;
    }

    public String getPassword() {
        return password;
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
}
