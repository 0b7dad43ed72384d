/*
 * Carries a ReplyCode, a message and an optional payload. The payload can be replaced later, but
 * the code and message cannot.
 */
package com.vallaria.yoyodata.bean.response;

import com.vallaria.yoyodata.constants.ReplyCode;

/**
 * The SDK's answer to every call: a code, a message and an optional payload.
 */
public class Reply<T> {
    private ReplyCode code;
    private String message;
    private T data;

    /**
     * Leaves the payload null.
     */
    public Reply(ReplyCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public Reply(ReplyCode code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public ReplyCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * The only mutator, used to attach a payload after construction.
     */
    public void setData(T data) {
        this.data = data;
    }
}
