/*
 * Result of a card refund or a refund query: the BaseRes status fields plus the refund bill, the
 * card's current amount and the type and pay codes. Its setters are plain void methods, so they
 * cannot be chained like the inherited BaseRes setters.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class CardRefundRes extends BaseRes {

    private String billNo;
    /**
     * Has the same name as the reqSeq field in both refund requests.
     */
    private String reqSeq;
    private String cardFaceNo;
    /**
     * Boxed amounts stay null until set; unboxing a null amount throws NullPointerException.
     */
    private Double currentAmount;
    private Double refundFee;
    private Double financeDiscAmount;
    private String typeCode;
    private String payCode;

    /**
     * The setters and getters are declared in a different order from the fields, but each of the
     * eight fields has both.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCurrentAmount(Double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setFinanceDiscAmount(Double financeDiscAmount) {
        this.financeDiscAmount = financeDiscAmount;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setRefundFee(Double refundFee) {
        this.refundFee = refundFee;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Double getRefundFee() {
        return refundFee;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public Double getFinanceDiscAmount() {
        return financeDiscAmount;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getPayCode() {
        return payCode;
    }
}
