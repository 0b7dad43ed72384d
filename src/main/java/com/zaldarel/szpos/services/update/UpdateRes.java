/*
 * Generic success-or-failure envelope with a message and a typed payload. It is built either by
 * the static factories or by a JSON mapper through its setters.
 */
package com.zaldarel.szpos.services.update;

import java.io.Serializable;

/**
 * 升级接口应答，文件服务器的JSON应答也按此解析
 */
public class UpdateRes<T> implements Serializable {
    private boolean success;
    private String msg;
    private T data;

    /**
     * The factories return the raw type and always build an UpdateRes<Object>, so the payload type
     * is not checked where the result is used.
     */
    public static UpdateRes success(Object data) {
        return success(data, null);
    }

    public static UpdateRes success(Object data, String msg) {
        UpdateRes<Object> res = new UpdateRes<>();
        res.success = true;
        res.data = data;
        res.msg = msg;
        return res;
    }

    /**
     * failed leaves data null, so a failure response carries only the message.
     */
    public static UpdateRes failed(String msg) {
        UpdateRes<Object> res = new UpdateRes<>();
        res.success = false;
        res.msg = msg;
        return res;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
