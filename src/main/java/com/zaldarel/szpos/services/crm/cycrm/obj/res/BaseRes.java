/*
 * Base for the CRM's XML replies, holding the code and message elements; isSuccess reduces the
 * code to a yes/no outcome for subclasses and callers.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import com.zaldarel.szpos.utils.StrKit;

import org.simpleframework.xml.Element;

/**
 * Common part of every bfcrm_resp: a result code ("0" = success) and its message.
 */
public class BaseRes {

    @Element(name = "code", required = false)
    private String code;

    @Element(name = "message", required = false)
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Success means StrKit.equals reports the code equal to "0"; any other code, such as "1",
     * counts as failure.
     */
    public boolean isSuccess() {
        return StrKit.equals(code, "0");
    }
}
