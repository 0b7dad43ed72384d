/*
 * Settlement message whose msgType is fixed at "settleInfo", built with chained setters that each
 * return this and read back through Lombok getters. It carries the same fee and count strings as
 * the cart message. It adds refundMode, a primitive boolean that is false unless set, and a list
 * of ProductItem lines without line numbers.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import java.util.List;

import lombok.Getter;

public class OrderInfo {
    public OrderInfo setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public OrderInfo setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderInfo setLeftFee(String leftFee) {
        this.leftFee = leftFee;
        return this;
    }

    public OrderInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderInfo setProdCnt(String prodCnt) {
        this.prodCnt = prodCnt;
        return this;
    }

    public OrderInfo setProdList(List<ProductItem> prodList) {
        this.prodList = prodList;
        return this;
    }

    /**
     * Because the field is primitive, an OrderInfo built without calling this reports false for
     * refundMode.
     */
    public OrderInfo setRefundMode(boolean refundMode) {
        this.refundMode = refundMode;
        return this;
    }

    public OrderInfo setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    /**
     * Private, so msgType stays "settleInfo" for every caller outside this class.
     */
    private OrderInfo setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    @Getter
    private String msgType = "settleInfo";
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
    private boolean refundMode;
    @Getter
    private List<ProductItem> prodList;

    /**
     * One settled product line with name, quantity, total fee and sale fee as text. Unlike the
     * cart item it has no line number.
     */
    public static class ProductItem {
        public ProductItem setProdName(String prodName) {
            this.prodName = prodName;
            return this;
        }

        public ProductItem setProdQty(String prodQty) {
            this.prodQty = prodQty;
            return this;
        }

        public ProductItem setSaleFee(String saleFee) {
            this.saleFee = saleFee;
            return this;
        }

        public ProductItem setTotalFee(String totalFee) {
            this.totalFee = totalFee;
            return this;
        }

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
