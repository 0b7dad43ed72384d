/*
 * Outcome wrapper with no setters: the static factories are the only way to build one, and each
 * sets either data for success or message for failure, leaving the other null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj;

/**
 * 海信天下接口调用结果：成功时 data 为解码后的响应实体（或列表、状态码），失败时 message 为错误说明
 */
public class Result<T> {

    private boolean success;

    private String message;

    private T data;

    /**
     * Same as success(null), so data and message both stay null.
     */
    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.success = true;
        result.data = data;
        return result;
    }

    /**
     * Data stays null, so a failed result never carries a payload.
     */
    public static <T> Result<T> error(String message) {
        Result<T> result = new Result<>();
        result.success = false;
        result.message = message;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
