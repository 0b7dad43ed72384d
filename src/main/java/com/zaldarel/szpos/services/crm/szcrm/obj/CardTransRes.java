/*
 * Response of card_pay and card_pay_query, as named in the annotations on CardTransReq and
 * CardTransQueryReq. Unlike those requests, its setters return void, so fields are set one
 * statement at a time. Each getter returns the stored field unchanged, and any field never set
 * reads as null.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

public class CardTransRes extends BaseRes {
    private String billNo;
    private String reqSeq;
    /**
     * Amounts use boxed Double, so a missing value reads as null and must be checked before it is
     * unboxed for arithmetic.
     */
    private Double currentAmount;
    private String cardFaceNo;
    private Double financeDiscAmount;
    private String typeCode;
    private String invoiceStatus;
    private String payCode;
    /**
     * Uses the same SkuVo element type as CardTransReq.skuList.
     */
    private List<SkuVo> skuList;
    private Double payFee;
    private Double residueFee;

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

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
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

    /**
     * Stores the reference itself, so getSkuList returns that same list object rather than a copy.
     */
    public void setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * The getters only read back stored values, with no computation or defaulting.
     */
    public Double getPayFee() {
        return payFee;
    }

    public Double getResidueFee() {
        return residueFee;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public Double getFinanceDiscAmount() {
        return financeDiscAmount;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getPayCode() {
        return payCode;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }


}
