/*
 * Shared reply fields that fastjson fills from the rsp_code, rsp_msg and biz_state keys; this
 * class is the bound for the reply type of every AbstractBocomRequest.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 开放平台响应公共部分：rsp_code 为 "0000" 时通讯成功；biz_state 为业务状态（S 成功，F 失败，P 处理中）
 */
public class BocomResponse {

    @JSONField(name = "rsp_code")
    private String rspCode;

    @JSONField(name = "rsp_msg")
    private String rspMsg;

    @JSONField(name = "biz_state")
    private String bizState;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public String getBizState() {
        return bizState;
    }

    public void setBizState(String bizState) {
        this.bizState = bizState;
    }

    /**
     * Checks only rsp_code, so a "0000" reply may still carry a biz_state of P or F; the payment
     * outcome needs getBizState as well.
     */
    public boolean isSuccess() {
        return "0000".equals(rspCode);
    }
}
