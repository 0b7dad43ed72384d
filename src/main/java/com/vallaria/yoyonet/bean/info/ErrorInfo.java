package com.vallaria.yoyonet.bean.info;

/**
 * A failed call: message and code (a ReplyCode code for the cloud's answers).
 */
public class ErrorInfo {
    private final String message;
    private final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
