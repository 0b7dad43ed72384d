/*
 * Serializable bean for a JSON object. fastjson maps each field to a snake_case key, and bizData
 * nests a BizDataVO. Every field is a plain String or object with no defaults, so unset fields
 * serialize from null.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.alipay.obj;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BizContentVO implements Serializable {

    @JSONField(name = "alipay_uid")
    private String alipayUid;

    @JSONField(name = "biz_app_id")
    private String bizAppId;

    @JSONField(name = "biz_data")
    private BizDataVO bizData;

    /**
     * The JSON key is "biztid", all lowercase with no underscore, unlike the Java name bizTId.
     * Changing the annotation changes the wire key.
     */
    @JSONField(name = "biztid")
    private String bizTId;

    @JSONField(name = "pay_channel")
    private String payChannel;

    @JSONField(name = "pid")
    private String pid;

    @JSONField(name = "source")
    private String source;

    /**
     * Setters store the value as given, with no checks. Null is accepted and the last call wins.
     */
    public void setAlipayUid(String alipayUid) {
        this.alipayUid = alipayUid;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public void setBizData(BizDataVO bizData) {
        this.bizData = bizData;
    }

    public void setBizTId(String bizTId) {
        this.bizTId = bizTId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBizTId() {
        return bizTId;
    }

    public String getAlipayUid() {
        return alipayUid;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPid() {
        return pid;
    }

    public BizDataVO getBizData() {
        return bizData;
    }

    public String getSource() {
        return source;
    }

    public String getBizAppId() {
        return bizAppId;
    }
}
