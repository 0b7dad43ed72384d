/*
 * Serializable holder for a discount amount and the goods id it applies to, both kept as strings
 * with plain getters and setters.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import java.io.Serializable;

/**
 * 优惠详细
 */
public class GoodsDetails implements Serializable {

    /**
     * 优惠金额
     */
    private String discAmt;

    /**
     * 商品编码
     */
    private String goodsId;

    public void setDiscAmt(String discAmt) {
        this.discAmt = discAmt;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getDiscAmt() {
        return discAmt;
    }
}
