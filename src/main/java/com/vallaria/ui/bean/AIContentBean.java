package com.vallaria.ui.bean;

/**
 * One candidate of a recognition: SKU code, name, similarity and unit price (cents, as text).
 */
public class AIContentBean {
    public String sku_code;
    public String name;
    public double simi;
    public String price;
}
