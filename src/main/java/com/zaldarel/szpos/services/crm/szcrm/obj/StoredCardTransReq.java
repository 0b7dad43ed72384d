/*
 * Holds the fields of a stored-value card payment request. The @API annotation tags it with the
 * name deposit_pay and names StoredCardTransRes as its reply type. Callers fill it through setters
 * that each return the same object, so a request can be built in one chained expression, and read
 * it back through plain getters. No field is checked or converted here, and every field stays null
 * until its setter is called, except deductionAll.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

/**
 * 储值卡交易请求
 */
@API(value = "deposit_pay", type = StoredCardTransRes.class)
public class StoredCardTransReq extends BaseReq {
    private String cashUserCode;
    private String cashUserName;
    /**
     * Starts as "1", so a request built without calling setDeductionAll still carries that value;
     * passing null to the setter clears it.
     */
    private String deductionAll="1";
    private String msgCode;
    private String orderSrc;
    private String outBillNo;
    private String password;
    /**
     * A boxed Double, so a fee that was never set reads as null rather than 0.0.
     */
    private Double payFee;
    private String posNo;
    private String remark;
    private String reqSeq;
    /**
     * The line items sent with the payment; this stays null if setSkuList is never called.
     */
    private List<SkuVo> skuList;
    private String swipingCard;
    private String unitiveCode;//会员卡号

    /**
     * Each setter assigns one field and returns this, so new
     * StoredCardTransReq().setPosNo(p).setPayFee(10.0) yields one object with both fields set.
     */
    public StoredCardTransReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public StoredCardTransReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public StoredCardTransReq setDeductionAll(String deductionAll) {
        this.deductionAll = deductionAll;
        return this;
    }

    public StoredCardTransReq setMsgCode(String msgCode) {
        this.msgCode = msgCode;
        return this;
    }

    public StoredCardTransReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public StoredCardTransReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public StoredCardTransReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public StoredCardTransReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public StoredCardTransReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public StoredCardTransReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public StoredCardTransReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public StoredCardTransReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public StoredCardTransReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public StoredCardTransReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    /**
     * Getters return fields exactly as stored and add no defaults of their own.
     */
    public String getReqSeq() {
        return reqSeq;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public String getPassword() {
        return password;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getDeductionAll() {
        return deductionAll;
    }

    public String getOrderSrc() {
        return orderSrc;
    }

    public Double getPayFee() {
        return payFee;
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

    /**
     * Returns the stored reference, not a copy, so adding to the result changes the request's own
     * item list.
     */
    public List<SkuVo> getSkuList() {
        return skuList;
    }
}
