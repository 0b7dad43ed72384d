/*
 * Payment message whose msgType is fixed at "payInfo" by its private setter, filled by chained
 * setters that return this. It reports order number, total, discount, remaining amount and product
 * count as strings. It also holds a refundMode flag that defaults to false, and payList with one
 * PayItem per payment entry.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import java.util.List;

import lombok.Getter;

public class PayInfo {
    public PayInfo setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public PayInfo setLeftFee(String leftFee) {
        this.leftFee = leftFee;
        return this;
    }

    public PayInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayInfo setPayList(List<PayItem> payList) {
        this.payList = payList;
        return this;
    }

    public PayInfo setProdCnt(String prodCnt) {
        this.prodCnt = prodCnt;
        return this;
    }

    public PayInfo setRefundMode(boolean refundMode) {
        this.refundMode = refundMode;
        return this;
    }

    public PayInfo setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    private PayInfo setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    @Getter
    private String msgType = "payInfo";
    @Getter
    private String orderNo;
    @Getter
    private String totalFee;
    @Getter
    private String discFee;
    @Getter
    private String leftFee;
    @Getter
    private String prodCnt;
    @Getter
    private boolean refundMode;
    @Getter
    private List<PayItem> payList;

    /**
     * One payment entry, with name and fee as text. payIdx is a boxed Integer that stays null
     * unless set, and each setter returns this for chaining.
     */
    public static class PayItem {
        public PayItem setPayFee(String payFee) {
            this.payFee = payFee;
            return this;
        }

        public PayItem setPayIdx(Integer payIdx) {
            this.payIdx = payIdx;
            return this;
        }

        public PayItem setPayName(String payName) {
            this.payName = payName;
            return this;
        }

        @Getter
        private Integer payIdx;
        @Getter
        private String payName;
        @Getter
        private String payFee;
    }
}
