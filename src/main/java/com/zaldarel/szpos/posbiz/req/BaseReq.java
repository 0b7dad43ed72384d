/*
 * Abstract base for request bodies that holds the organization code, POS number, device serial and
 * device time, which fastjson serializes. It also holds per-request connect and read timeouts,
 * which are kept out of the JSON. Setters return the same instance so calls can be chained, but
 * the chain is typed as BaseReq. The business host is not stored; it is read from the AppLife
 * singleton each time it is asked for.
 */
package com.zaldarel.szpos.posbiz.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;

import java.util.Date;

public abstract class BaseReq {
    private String orgCode;
    private String posNo;
    private String devSn;
    /**
     * Device time is written to JSON as text in this pattern, not as a number.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date devTime;
    /**
     * Both timeouts start at -1 until a setter changes them, and serialize=false leaves them out
     * of the request body.
     */
    @JSONField(serialize = false)
    private int connectTimeout = -1;
    @JSONField(serialize = false)
    private int readTimeout = -1;

    public BaseReq setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public BaseReq setDevSn(String devSn) {
        this.devSn = devSn;
        return this;
    }

    public BaseReq setDevTime(Date devTime) {
        this.devTime = devTime;
        return this;
    }

    public BaseReq setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public BaseReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public BaseReq setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public Date getDevTime() {
        return devTime;
    }

    public String getDevSn() {
        return devSn;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Marked as not serialized, so fastjson does not add a bizHost key when it walks the getters.
     */
    @JSONField(serialize = false)
    public String getBizHost() {
        return AppLife.getInstance().getBizHost();
    }
}
