/*
 * Common response status, a message and a result string, with chainable setters; subclasses add
 * the payload fields.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.zaldarel.szpos.utils.StrKit;

public class BaseRes {
    protected String msg;
    protected String result;

    public BaseRes setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseRes setResult(String result) {
        this.result = result;
        return this;
    }

    public String getResult() {
        return result;
    }


    public String getMsg() {
        return msg;
    }

    /**
     * Success is decided only by comparing result with the literal SUCCESS through StrKit.equals.
     */
    public boolean isSuccess() {
        return StrKit.equals(result, "SUCCESS");
    }
}
