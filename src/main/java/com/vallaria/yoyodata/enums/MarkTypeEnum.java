/*
 * Three mark types, each tied to a fixed integer code from 0 to 2.
 */
package com.vallaria.yoyodata.enums;

public enum MarkTypeEnum {
    MarkMatchOut(0), MarkSearch(1), MarkStudyModel(2);

    private final int code;

    MarkTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
