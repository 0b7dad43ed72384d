/*
 * Generic request envelope: the public parameters orgId, reqId, signType, timestamp and version
 * sit beside the business payload, with only getters and setters and no logic.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

/**
 * 随行付开放接口请求报文：公共参数加业务数据 reqData，签名 sign 在序列化后另行加入
 */
public class ApiRequestBean<T> {
    private String orgId;
    private String reqId;
    private String signType;
    private String timestamp;
    private String version;
    /**
     * Typed as T so that one envelope class serves every business call; the bean itself has no
     * signature field.
     */
    private T reqData;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getReqData() {
        return reqData;
    }

    public void setReqData(T reqData) {
        this.reqData = reqData;
    }
}
