/*
 * Maps each named platform to its line-break string, CRLF for WINDOWS and LF for ANDROID, read
 * through getValue.
 */
package com.zaldarel.szpos.utils;

/**
 * 换行符
 */
public enum LineSeparator {
    WINDOWS("\r\n"),
    ANDROID("\n");

    private final String value;

    LineSeparator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
