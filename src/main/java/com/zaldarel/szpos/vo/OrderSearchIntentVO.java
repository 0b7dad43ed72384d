/*
 * Carries the order screen's open flags and a page type string that is tested against two fixed
 * constants.
 */
package com.zaldarel.szpos.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 封装跳转订单界面的意图参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderSearchIntentVO {
    /**
     * 上一个页面
     */
    private static final String SALE_MODE = "sale";
    private static final String VAS_MODE = "vas";
    private String pageType;

    /**
     * 是否展示dialog
     */
    private boolean isDialog;

    /**
     * 是否可以展示快速退货按钮
     */
    private boolean canQuickRefund;

    public void setSalMode() {
        this.pageType = SALE_MODE;
    }

    public void setVasMode() {
        this.pageType = VAS_MODE;
    }

    /**
     * False for a null pageType or for any other value. The Lombok-generated setPageType can set
     * such values, so both mode checks may be false.
     */
    public boolean isSalMode() {
        return SALE_MODE.equals(this.pageType);
    }

    public boolean isVasMode() {
        return VAS_MODE.equals(this.pageType);
    }
}
