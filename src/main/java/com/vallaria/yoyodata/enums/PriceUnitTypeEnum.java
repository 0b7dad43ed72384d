/*
 * Maps pricing units to their integer codes and back.
 */
package com.vallaria.yoyodata.enums;

/**
 * How an item is priced: by weight or by count.
 */
public enum PriceUnitTypeEnum {
    WeightType(0),
    NumberType(1);

    private final int code;

    PriceUnitTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Searches the values in order. An unknown code such as 5 falls back to WeightType rather than
     * null.
     */
    public static PriceUnitTypeEnum getPriceUnitType(int code) {
        for (PriceUnitTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return WeightType;
    }
}
