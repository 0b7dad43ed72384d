/*
 * Request that creates a VIP member: the base envelope plus two free-form JSON objects, linked by
 * the API annotation to CreateVipRes and the external API path.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

/**
 * QueryVipReq uses the same path, so the call is told apart by the req_type set in the
 * constructor.
 */
@API(type = CreateVipRes.class, value = "/api/external.api")
public class CreateVipReq extends BaseReq {
    @JSONField(name = "result")
    private JSONObject result;
    @JSONField(name = "userInfo")
    private JSONObject userInfo;

    public CreateVipReq setResult(JSONObject result) {
        this.result = result;
        return this;
    }

    public CreateVipReq setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public JSONObject getResult() {
        return result;
    }

    public JSONObject getUserInfo() {
        return userInfo;
    }

    /**
     * Presets req_type to create_vip; a later setReqType call would overwrite it.
     */
    public CreateVipReq() {
        super.setReqType("create_vip");
    }
}
