/*
 * Holds the parsed reply of a send call, plus the serial the service attaches on success.
 */
package com.zaldarel.szpos.services.sms.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.StrKit;

public class SendSmsRes extends BaseRes {
    /**
     * Set by the constructors, setSuccess and error, but isSuccess does not read it.
     */
    private boolean success;
    /**
     * fastjson reads and writes msg under the name description.
     */
    @JSONField(name = "description")
    private String msg;
    private String sendNo;

    public SendSmsRes setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SendSmsRes setSendNo(String sendNo) {
        this.sendNo = sendNo;
        return this;
    }

    public SendSmsRes setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public String getSendNo() {
        return sendNo;
    }

    public SendSmsRes(boolean success, String sendNo, String msg) {
        this.success = success;
        this.sendNo = sendNo;
        this.msg = msg;
    }

    public SendSmsRes(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public SendSmsRes() {
    }

    /**
     * Success is decided by the result code inherited from BaseRes, which must equal "0"; the
     * success field plays no part.
     */
    public boolean isSuccess() {
        return StrKit.equals(getResult(), "0");
    }

    /**
     * Builds a local failure that carries only a message; no result code is set.
     */
    public static SendSmsRes error(String msg) {
        SendSmsRes res = new SendSmsRes();
        res.setSuccess(false);
        res.setMsg(msg);
        return res;
    }
}
