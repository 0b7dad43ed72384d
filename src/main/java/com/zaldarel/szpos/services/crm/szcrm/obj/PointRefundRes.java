/*
 * Reply for both PointRefundReq and PointRefundQueryReq, holding a refunded amount, refunded
 * points, a bill number and reqSeq. Its setters return void. refundPoint is Double here, while
 * PointExchangeRefundRes keeps its refundPoint as Integer.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class PointRefundRes extends BaseRes {
    private Double refundFee;
    private Double refundPoint;
    private String billNo;
    private String reqSeq;

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setRefundFee(Double refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundPoint(Double refundPoint) {
        this.refundPoint = refundPoint;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public Double getRefundFee() {
        return refundFee;
    }

    public Double getRefundPoint() {
        return refundPoint;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReqSeq() {
        return reqSeq;
    }
}
