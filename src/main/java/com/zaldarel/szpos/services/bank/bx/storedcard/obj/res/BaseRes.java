/*
 * Maps the common reply keys onto fields through fastjson @JSONField names, so each field reads
 * the exact key given rather than its Java name.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.res;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 储值卡接口应答公共部分：code 非空表示接口错误，ret 为 1 表示受理成功，
 * retCode "00" 表示交易成功。子类按各自报文的键覆盖返回码和信息的读写方法。
 */
public class BaseRes {
    @JSONField(name = "code")
    private String code;
    /**
     * Integer, so a reply without ret leaves it null; comparing it by unboxing would then throw.
     */
    @JSONField(name = "ret")
    private Integer ret;
    /**
     * The key is all lowercase, unlike the capitalized message keys below.
     */
    @JSONField(name = "retcode")
    private String retCode;
    /**
     * Both message keys start with a capital letter and must match the reply that way.
     */
    @JSONField(name = "Retmsg")
    private String retMsg;
    @JSONField(name = "Errmsg")
    private String errMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getRet() {
        return ret;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
