/*
 * Generic envelope for parking-service responses: a status code, token, message, service id and
 * two payloads of the same type T. The setters return this, so a response can be built in one
 * chain, which the static success and error factories use. success sets code "0" with data, error
 * sets code "1" with a message, and isSuccess tests the code against "0" alone.
 */
package com.zaldarel.szpos.services.park.res;

import com.zaldarel.szpos.utils.StrKit;

/**
 * 停车接口返回结果
 */
public class ParkRes<T> {

    /**
     * 请求状态,0成功,1失败
     */
    private String resultCode;

    /**
     * 安全校验Token
     */
    private String token;

    /**
     * 返回信息
     */
    private String message;

    /**
     * 服务名称
     */
    private String serviceId;

    /**
     * 返回数据
     */
    private T dataItems;

    /**
     * 扩展数据
     */
    private T attributes;

    /**
     * Each setter returns the same instance, so calls can be chained as the factories below do.
     */
    public ParkRes<T> setAttributes(T attributes) {
        this.attributes = attributes;
        return this;
    }

    public ParkRes<T> setDataItems(T dataItems) {
        this.dataItems = dataItems;
        return this;
    }

    public ParkRes<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public ParkRes<T> setResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public ParkRes<T> setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public ParkRes<T> setToken(String token) {
        this.token = token;
        return this;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getServiceId() {
        return serviceId;
    }

    public T getDataItems() {
        return dataItems;
    }

    public T getAttributes() {
        return attributes;
    }

    public static <T> ParkRes<T> success(T data) {
        return new ParkRes<T>().setResultCode("0").setDataItems(data);
    }

    /**
     * Same as success(null): code "0" and no data items.
     */
    public static <T> ParkRes<T> success() {
        return success(null);
    }

    public static <T> ParkRes<T> error(String message) {
        return new ParkRes<T>().setResultCode("1").setMessage(message);
    }

    /**
     * Any code other than "0", such as "1" from error, reports false.
     */
    public boolean isSuccess() {
        return StrKit.equals(resultCode, "0");
    }
}
