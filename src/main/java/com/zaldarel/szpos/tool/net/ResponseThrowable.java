/*
 * Exception that keeps the failure as its cause and carries a public int code and a display
 * message.
 */
package com.zaldarel.szpos.tool.net;

public class ResponseThrowable extends Exception{

    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable) {
        super(throwable);
    }

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
