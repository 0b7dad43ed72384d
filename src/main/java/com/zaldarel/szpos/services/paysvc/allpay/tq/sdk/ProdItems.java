/*
 * Holds one goods line of the payment detail, with every value kept as a string.
 * ProdDetails.fromOrder fills the price with two decimals and the quantity as a whole number. Each
 * setter returns this, so calls can be chained.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

/**
 * 商品详情
 */
class ProdItems {
    private String goodsId;
    private String goodsName;
    private String price;
    private String quantity;

    public ProdItems setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public ProdItems setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public ProdItems setPrice(String price) {
        this.price = price;
        return this;
    }

    public ProdItems setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
