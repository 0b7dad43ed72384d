/*
 * Reply for both PointTransReq and PointTransQueryReq, holding the offset amount, the remaining
 * amount, points consumed, current points, a bill number and reqSeq. Its setters return void and
 * store values as given. residueFee is not computed from payFee here.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

/**
 * 积分抵扣Res
 */
public class PointTransRes extends BaseRes {
    private Double payFee; //积分可抵金额
    private Double residueFee; //减免后待支付金额
    private Double consumePoint; //抵扣积分
    private Double pointCurrent; //现有积分
    /**
     * billNo is a String, like oriBillNo on PointRefundReq.
     */
    private String billNo; //深圳收款系统交易单号
    private String reqSeq; //交易流水号

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setConsumePoint(Double consumePoint) {
        this.consumePoint = consumePoint;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public void setPointCurrent(Double pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setResidueFee(Double residueFee) {
        this.residueFee = residueFee;
    }

    public Double getPayFee() {
        return payFee;
    }

    public Double getResidueFee() {
        return residueFee;
    }

    public Double getConsumePoint() {
        return consumePoint;
    }

    public Double getPointCurrent() {
        return pointCurrent;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReqSeq() {
        return reqSeq;
    }
}
