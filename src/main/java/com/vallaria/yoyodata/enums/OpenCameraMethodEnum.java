/*
 * Camera opening methods with integer codes: default is 0, Android is 1.
 */
package com.vallaria.yoyodata.enums;

public enum OpenCameraMethodEnum {
    DefaultOpen(0), AndroidOpen(1);

    private final int code;

    OpenCameraMethodEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
