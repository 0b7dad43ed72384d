/*
 * Serializable result of a bank transaction, holding the response code and message, payment
 * sequence, reference number, terminal, the pay request as text and the receipt text. chanCode,
 * chanName and totalFee are transient, so Java serialization drops them and a deserialized copy
 * returns null for each.
 */
package com.zaldarel.szpos.services.bank.obj;

import java.io.Serializable;
import java.math.BigDecimal;

public class BankRes implements Serializable {
    /**
     * rspCode and rspMsg are plain strings, and this class gives no meaning to any code value.
     */
    private String rspCode;
    private String rspMsg;
    private String paySeq;
    private String referNo;
    private String terminalId;
    /**
     * BankReq holds a PayReq object, but this class keeps the pay request as a String.
     */
    private String payReq;
    private String receipts;
    private transient String chanCode;
    private transient String chanName;
    /**
     * Held as a BigDecimal like BankReq's transFee, but without a custom deserializer annotation.
     */
    private transient BigDecimal totalFee;

    public void setChanCode(String chanCode) {
        this.chanCode = chanCode;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setPayReq(String payReq) {
        this.payReq = payReq;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public String getPayReq() {
        return payReq;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public String getReferNo() {
        return referNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getReceipts() {
        return receipts;
    }

    public String getChanCode() {
        return chanCode;
    }

    public String getChanName() {
        return chanName;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }
}
