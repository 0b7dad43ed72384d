/*
 * Immutable result holder for a scale operation: a success flag, a nullable error code and typed
 * data, fixed at construction and read through getters.
 */
package com.zaldarel.szpos.hardware.escale;

/**
 *
 * 秤方法返回内容封装类
 *
 * @param <T> 返回数据类型
 */
public class EscaleCall<T> {
    /** 是否成功 */
    private boolean suc;
    /** 错误码 */
    private Integer code;
    /** 返回数据 */
    private T data;

    public EscaleCall(boolean suc,Integer code,T data){
        this.suc=suc;
        this.code=code;
        this.data=data;
    }

    public boolean isSuccess() {
        return suc;
    }

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
