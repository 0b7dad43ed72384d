/*
 * Carries the outcome of a CRM call: a success flag, a message, an optional error code and typed
 * data. Every constructor is private, so results are built only through the static failed and
 * success factories.
 */
package com.zaldarel.szpos.services.crm;

import java.io.Serializable;

public class CrmRes<T> implements Serializable {
    boolean success;
    String msg;
    T data;
    /**
     * Set only by failed(msg, code), and null in every other result.
     */
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    private CrmRes(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    private CrmRes(boolean success, String msg, String code) {
        this.success = success;
        this.msg = msg;
        this.code = code;
    }


    /**
     * Success results never set code, and failed results never set data, so getData returns null
     * on failure.
     */
    private CrmRes(T data, String msg) {
        this.success = true;
        this.msg = msg;
        this.data = data;
    }


    public static <T> CrmRes<T> failed(String msg) {
        return new CrmRes<>(false, msg);
    }

    public static <T> CrmRes<T> failed(String msg, String code) {
        return new CrmRes<>(false, msg,code);
    }

    public static <T> CrmRes<T> success(T data, String msg) {
        return new CrmRes<>(data, msg);
    }

    /**
     * Uses an empty message rather than null.
     */
    public static <T> CrmRes<T> success(T data) {
        return new CrmRes<>(data, "");
    }
}
