/*
 * Records, for one product ID, the unit refund price and the quantity already refunded from the
 * cart. The quantity is a BigDecimal, not an int.
 */
package com.zaldarel.szpos.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Description: 购物车中已退数量商品的退款价格和数量基本信息
 */
@Data
public class CartRefundPluQtyVO {
    /*商品ID*/
    private String pluId;
    /*退款单价*/
    private BigDecimal refundPrice;
    /*退款数量*/
    private BigDecimal refundQty;

    public CartRefundPluQtyVO() {
    }

    public CartRefundPluQtyVO(String pluId, BigDecimal refundPrice, BigDecimal refundQty) {
        this.pluId = pluId;
        this.refundPrice = refundPrice;
        this.refundQty = refundQty;
    }
}
