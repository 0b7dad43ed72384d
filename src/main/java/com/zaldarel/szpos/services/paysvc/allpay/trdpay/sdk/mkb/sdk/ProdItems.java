package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk;

/**
 * Holds one goods line for the JSON body, with code, count and price all as strings. Setters
 * return this so calls can be chained, and getters expose the fields for serialization.
 */
class ProdItems {
    private String itemCode;
    private String count;
    private String price;

    public ProdItems setCount(String count) {
        this.count = count;
        return this;
    }

    public ProdItems setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public ProdItems setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
