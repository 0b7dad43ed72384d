/*
 * Wraps the outcome of an operation in a serializable envelope holding a success flag, a message,
 * a numeric code, a payload and a time. Setters return the same instance so the static factories
 * can chain them. A waiting state, separate from plain failure, is marked by code -9999.
 */
package com.zaldarel.szpos.data;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class Result<T> implements Serializable {

    private boolean success;
    private String msg;
    // messageCode 消息码
    private Integer code;
    private T data;
    private Date time;


    public Result<T> setCode(Integer code) {
        this.code = code;
        return this;
    }

    public Result<T> setData(T data) {
        this.data = data;
        return this;
    }

    public Result<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Result<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Result<T> setTime(Date time) {
        this.time = time;
        return this;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }


    public Date getTime() {
        return time;
    }

    /**
     * The two-argument constructor leaves code null, and no constructor or factory sets time.
     */
    public Result(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public Result(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public Result() {

    }

    public boolean isSuccess() {
        return success;
    }
    public boolean isWaiting(){
        // Checks for null first, so a result without a code is never waiting, whatever its success
        // flag.
        return Objects.nonNull(code) && code == -9999;
    }
    public void setWaiting(){
        this.code=-9999;
    }
    public static <T> Result<T> success() {
        return new Result<T>().setSuccess(true);
    }

    public static <T> Result<T> success(T data) {
        return new Result<T>().setSuccess(true).setData(data);
    }

    public static <T> Result<T> success(T data,String msg) {
        return new Result<T>().setSuccess(true).setData(data).setMsg(msg);
    }
    public static <T> Result<T> success(  String msg) {
        return new Result<T>().setSuccess(true).setMsg(msg);
    }

    public static <T> Result<T> error(String msg) {
        return new Result<T>().setSuccess(false).setMsg(msg);
    }

    public static <T> Result<T> error(T data, String msg) {
        return new Result<T>().setSuccess(false).setData(data).setMsg(msg);
    }

    /**
     * A waiting result is unsuccessful, carries the data and has code -9999, which lets isWaiting
     * tell it apart from an error.
     */
    public static <T>  Result<T> waiting(T data) {
        Result<T> waiting = new Result<T>().setSuccess(false).setData(data);
        waiting.setWaiting();
        return waiting;
    }
}
