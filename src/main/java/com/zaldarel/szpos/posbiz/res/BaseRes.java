/*
 * Common response fields: a status code, a message and a time read or written in yyyy-MM-dd
 * HH:mm:ss format. Setters return the same instance for chaining.
 */
package com.zaldarel.szpos.posbiz.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.StrKit;

import java.util.Date;

public class BaseRes {
    private String status;
    private String msg;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date time;

    public BaseRes setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseRes setStatus(String status) {
        this.status = status;
        return this;
    }

    public BaseRes setTime(Date time) {
        this.time = time;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Date getTime() {
        return time;
    }

    /**
     * Compares through StrKit.equals against "S", so "S" gives true and any other status code
     * gives false.
     */
    public boolean isOk() {
        return StrKit.equals(status, "S");
    }
}
