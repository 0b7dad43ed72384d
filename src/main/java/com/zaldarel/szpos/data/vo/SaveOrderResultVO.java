/*
 * Reports the outcome of saving an order: a success flag, a message, the receipt lines, an
 * electronic receipt and a flag for sending the ticket. The chained setters and the static success
 * and fail methods build the instance, and each form leaves the fields it does not set at their
 * defaults. sendTicketFlag starts as true.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 保存订单结果VO
 */
public class SaveOrderResultVO implements Serializable {

    /**
     * 保存是否成功
     */
    private boolean result;

    /**
     * 信息
     */
    private String msg;

    /**
     * 小票内容
     */
    private List<String> receiptList;

    /**
     * 电子小票
     */
    private transient String electronicReceipt;

    /**
     * 发送小票标识
     */
    private boolean sendTicketFlag = true;

    /**
     * The field is transient, so Java serialization leaves out the electronic receipt and it reads
     * null after deserializing.
     */
    public SaveOrderResultVO setElectronicReceipt(String electronicReceipt) {
        this.electronicReceipt = electronicReceipt;
        return this;
    }

    public SaveOrderResultVO setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SaveOrderResultVO setReceiptList(List<String> receiptList) {
        this.receiptList = receiptList;
        return this;
    }

    public SaveOrderResultVO setResult(boolean result) {
        this.result = result;
        return this;
    }

    public SaveOrderResultVO setSendTicketFlag(boolean sendTicketFlag) {
        this.sendTicketFlag = sendTicketFlag;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getReceiptList() {
        return receiptList;
    }

    public String getElectronicReceipt() {
        return electronicReceipt;
    }

    public boolean isSendTicketFlag() {
        return sendTicketFlag;
    }

    /**
     * The message stays null and sendTicketFlag stays true.
     */
    public static SaveOrderResultVO success(List<String> receiptList) {
        return new SaveOrderResultVO()
                .setResult(true)
                .setReceiptList(receiptList);
    }

    /**
     * The same as the one-argument form, except that it also stores the electronic receipt.
     */
    public static SaveOrderResultVO success(List<String> receiptList, String electronicReceipt) {
        return new SaveOrderResultVO()
                .setResult(true)
                .setReceiptList(receiptList)
                .setElectronicReceipt(electronicReceipt);
    }

    /**
     * The receipt list stays null, so callers should check isResult before reading it.
     * sendTicketFlag still stays true.
     */
    public static SaveOrderResultVO fail(String msg) {
        return new SaveOrderResultVO()
                .setResult(false)
                .setMsg(msg);
    }
}
