/*
 * Device init request, annotated to map to /pos/init with DevInitRes as its reply type; each
 * setter returns this, so calls can be chained.
 */
package com.zaldarel.szpos.services.setup;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;

@API(value = "/pos/init", type = DevInitRes.class)
public class DevInitReq extends BaseReq {

    /**
     * Defaults to "A", so a request that never calls setDevType still carries a device type.
     */
    private String devType = "A";

    /**
     * 服务端地址
     */
    private String bizHost;

    private String devModel;

    private String devVendor;

    public String getDevType() {
        return devType;
    }

    public DevInitReq setDevType(String devType) {
        this.devType = devType;
        return this;
    }

    /**
     * Overrides the BaseReq accessor, so code holding a BaseReq reference gets the host set on
     * this request.
     */
    @Override
    public String getBizHost() {
        return bizHost;
    }

    public DevInitReq setBizHost(String bizHost) {
        this.bizHost = bizHost;
        return this;
    }

    public String getDevModel() {
        return devModel;
    }

    public DevInitReq setDevModel(String devModel) {
        this.devModel = devModel;
        return this;
    }

    public String getDevVendor() {
        return devVendor;
    }

    public DevInitReq setDevVendor(String devVendor) {
        this.devVendor = devVendor;
        return this;
    }
}
