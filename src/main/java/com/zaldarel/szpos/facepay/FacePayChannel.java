/*
 * Lists the two face-payment channels, each paired with a Chinese display label returned by
 * getValue.
 */
package com.zaldarel.szpos.facepay;

/**
 * 刷脸支付渠道
 */
public enum FacePayChannel {
    WX("微信"),
    ZFB("支付宝");

    private String value;

    public String getValue() {
        return value;
    }

    FacePayChannel(String value) {
        this.value = value;
    }
}
