/*
 * Common envelope fields for requests in this package, written by fastjson under the snake_case
 * names in the JSONField annotations; each setter returns this so calls can be chained.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseReq {
    @JSONField(name = "app_id")
    private String appId;
    /**
     * Sent as channel, so renaming the Java field does not change the JSON key.
     */
    @JSONField(name = "channel")
    private String chanCode;
    @JSONField(name = "req_seq")
    private String reqSeq;
    @JSONField(name = "req_type")
    private String reqType;

    public BaseReq setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public BaseReq setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }

    public BaseReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    /**
     * Subclass constructors call this to fix the request type, so callers normally leave it alone.
     */
    public BaseReq setReqType(String reqType) {
        this.reqType = reqType;
        return this;
    }

    public String getReqType() {
        return reqType;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getAppId() {
        return appId;
    }

    public String getChanCode() {
        return chanCode;
    }
}
