package com.vallaria.ui.bean;

/**
 * A PLU and the icon image matched to its name.
 */
public class ItemSkuBean {
    public String sku_code;
    public String image_url;

    public ItemSkuBean(String sku_code, String image_url) {
        this.sku_code = sku_code;
        this.image_url = image_url;
    }
}
