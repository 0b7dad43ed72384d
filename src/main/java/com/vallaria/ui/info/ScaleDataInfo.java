package com.vallaria.ui.info;

import java.util.List;

/**
 * PLU data pushed to the scale through the network module.
 */
public class ScaleDataInfo {
    private List<DataListBean> data_list;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public static class DataListBean {
        private long plu_code;
        private String plu_name;
        /** Unit price in cents. */
        private int price;
        /** 0 by weight, 1 by count. */
        private int price_unit;
        /** 1 when the price is given per half kilogram. */
        private int weight_unit;

        public long getPlu_code() {
            return plu_code;
        }

        public String getPlu_name() {
            return plu_name;
        }

        public int getPrice() {
            return price;
        }

        public int getPrice_unit() {
            return price_unit;
        }

        public int getWeight_unit() {
            return weight_unit;
        }
    }
}
