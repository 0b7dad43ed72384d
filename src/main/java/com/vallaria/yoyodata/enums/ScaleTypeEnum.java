/*
 * Four scale types, each with a fixed integer code from 0 to 3.
 */
package com.vallaria.yoyodata.enums;

public enum ScaleTypeEnum {
    All(0), Increments(1), Clear(2), ClearDemo(3);

    private final int code;

    ScaleTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
