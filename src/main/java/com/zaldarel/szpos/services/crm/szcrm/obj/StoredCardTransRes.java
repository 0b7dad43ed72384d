/*
 * Holds the reply to a stored-value card payment: a bill number, the amounts in yuan and the
 * account details. The fields are copied in through void setters and read back by getters. The
 * amounts are boxed Doubles, so any field the reply leaves unset reads as null.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

/**
 *
 * 储值卡交易回應
 */
public class StoredCardTransRes extends BaseRes {
    private String billNo;
    private Double depositCurrent;//本次交易后账户余额（元）
    private Double payFee;//本次交易的金额（元）
    /**
     * Stored beside the request's own reqSeq field; this class never compares the two.
     */
    private String reqSeq;
    private Double residueFee;//剩余要支付的金额（元）
    private Double subtractDiscAmount;
    private String vipCode;

    /**
     * Unlike the request's setters, these return nothing, so calls cannot be chained.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setDepositCurrent(Double depositCurrent) {
        this.depositCurrent = depositCurrent;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setResidueFee(Double residueFee) {
        this.residueFee = residueFee;
    }

    public void setSubtractDiscAmount(Double subtractDiscAmount) {
        this.subtractDiscAmount = subtractDiscAmount;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public Double getPayFee() {
        return payFee;
    }

    public Double getResidueFee() {
        return residueFee;
    }

    public Double getDepositCurrent() {
        return depositCurrent;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReqSeq(){
        return reqSeq;
    }

    public Double getSubtractDiscAmount() {
        return subtractDiscAmount;
    }

    public String getVipCode() {
        return vipCode;
    }
}
