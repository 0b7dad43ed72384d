/*
 * Carries the device serial and the PLU list that CommonHttpService.uploadTransSkuData nests under
 * sku_info. Gson serialises the private fields by name, so the field names are the JSON keys.
 */
package com.vallaria.ui.bean.request;

import java.util.List;
import java.util.Map;

/**
 * The transferred PLUs sent to the cloud, with the device serial.
 */
public class SkuInfoRequest {
    private String sn;
    /**
     * Held as given; with Gson's default settings, a null list leaves the key out.
     */
    private List<SkuListBean> sku_list;

    public SkuInfoRequest(String sn, List<SkuListBean> sku_list) {
        this.sn = sn;
        this.sku_list = sku_list;
    }

    public String getSn() {
        return sn;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    /**
     * Setter-only bean: nothing reads its fields except Gson, which reads them directly.
     */
    public static class SkuListBean {
        private String sku_code;
        private String sku_name;
        private int is_on;
        /**
         * Flags stored as ints, which are 0 until set.
         */
        private int is_lock;
        private int price;
        private int price_unit;
        private String tare;
        /**
         * Extra key-value pairs passed through as given; null when unset.
         */
        private Map<String, String> extendMap;
        private String imageUrl;

        public void setSku_code(String sku_code) {
            this.sku_code = sku_code;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_unit(int price_unit) {
            this.price_unit = price_unit;
        }

        public void setTare(String tare) {
            this.tare = tare;
        }

        public void setExtendMap(Map<String, String> extendMap) {
            this.extendMap = extendMap;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
