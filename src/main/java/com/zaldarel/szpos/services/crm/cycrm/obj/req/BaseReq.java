package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;

import org.simpleframework.xml.Element;

/**
 * Common part of every bfcrm_req. The application code sent in the message header is the @API
 * value of the request class; the user comes from devconf "cyUserCode" (set by CrmProxy).
 */
public class BaseReq {

    @Element(name = "user", required = false)
    private String user;

    @Element(name = "store_code", required = false)
    private String storeCode;

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getApp() {
        return getClass().getAnnotation(API.class).value();
    }
}
