/*
 * A single price change type, Normal, whose integer code is 0.
 */
package com.vallaria.yoyodata.enums;

public enum PriceChangeTypeEnum {
    Normal(0);

    private final int code;

    PriceChangeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
