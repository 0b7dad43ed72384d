/*
 * A single price output type, PriceNormal, with integer code 0.
 */
package com.vallaria.yoyodata.enums;

public enum PriceOutputTypeEnum {
    PriceNormal(0);

    private final int code;

    PriceOutputTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
