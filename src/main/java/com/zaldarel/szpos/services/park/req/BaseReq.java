/*
 * Base for park-system requests: fastjson serializes serviceId, requestType (default "DATA") and
 * the subclass fields into the signed payload, and ParkProxy reads the type argument T to choose
 * the reply's data type.
 */
package com.zaldarel.szpos.services.park.req;

/**
 * @Description 停车场系统请求基类
 */
public class BaseReq <T>{

    // 服务ID
    private String serviceId;

    // 请求类型
    private String requestType = "DATA";

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getRequestType() {
        return requestType;
    }
}
