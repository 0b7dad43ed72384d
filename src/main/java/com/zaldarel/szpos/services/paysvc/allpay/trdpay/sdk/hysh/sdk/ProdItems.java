/*
 * Holds one sale line for the goods list serialized by ProdDetails.fromOrder, with every value
 * kept as an already formatted string.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk;

class ProdItems {


    /**
     * Each field reaches the JSON through its getter, so a field without a getter would be dropped
     * from the payload.
     */
    private String title;
    private String quantity;
    private String sn;
    private String amount;
    private String unit_name;

    public ProdItems setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public ProdItems setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public ProdItems setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public ProdItems setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProdItems setUnit_name(String unit_name) {
        this.unit_name = unit_name;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getAmount() {
        return amount;
    }
}
