/*
 * Immutable result holder that pairs a success flag, an optional numeric code and a typed payload
 * for reader operations.
 */
package com.zaldarel.szpos.hardware.picReader;

public class PicReaderCall<T> {
    private boolean success;
    private Integer code;
    private T data;

    public PicReaderCall(boolean success, Integer code, T data) {
        this.success = success;
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
