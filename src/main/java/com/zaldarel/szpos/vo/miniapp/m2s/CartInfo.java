/*
 * Cart snapshot message whose msgType is fixed at "cartInfo", because setMsgType is private. Each
 * public setter stores its value and returns this, so a message is built by chaining calls, and
 * Lombok adds only getters. Amounts and counts are carried as strings the caller has already
 * formatted. prodList holds one CartItem per cart line.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import java.util.List;

import lombok.Getter;

public class CartInfo {
    public CartInfo setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public CartInfo setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public CartInfo setLeftFee(String leftFee) {
        this.leftFee = leftFee;
        return this;
    }

    public CartInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CartInfo setProdCnt(String prodCnt) {
        this.prodCnt = prodCnt;
        return this;
    }

    public CartInfo setProdList(List<CartItem> prodList) {
        this.prodList = prodList;
        return this;
    }

    public CartInfo setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    /**
     * Private, so only code inside this class could change msgType from "cartInfo".
     */
    private CartInfo setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    @Getter
    private String msgType = "cartInfo";
    @Getter
    private String orderNo;
    @Getter
    private String totalFee;
    @Getter
    private String actualFee;
    @Getter
    private String discFee;
    @Getter
    private String leftFee;
    @Getter
    private String prodCnt;
    @Getter
    private List<CartItem> prodList;


    /**
     * One numbered cart line with name, quantity, sale fee and total fee as text. Each setter
     * returns this for chaining, and lineNum stays null unless set.
     */
    public static class CartItem {
        public CartItem setLineNum(Integer lineNum) {
            this.lineNum = lineNum;
            return this;
        }

        public CartItem setProdName(String prodName) {
            this.prodName = prodName;
            return this;
        }

        public CartItem setProdQty(String prodQty) {
            this.prodQty = prodQty;
            return this;
        }

        public CartItem setSaleFee(String saleFee) {
            this.saleFee = saleFee;
            return this;
        }

        public CartItem setTotalFee(String totalFee) {
            this.totalFee = totalFee;
            return this;
        }

        @Getter
        private Integer lineNum;
        @Getter
        private String prodName;
        @Getter
        private String prodQty;
        @Getter
        private String totalFee;
        @Getter
        private String saleFee;
    }
}
