package com.vallaria.ui.bean.info;

/**
 * The shop code of the main scale.
 */
public class ShopCodeInfo {
    public String shop_code;
}
