/*
 * Parsed form of the stored-card sign-in reply, filled by fastjson from the key named in each
 * @JSONField, with retSeq and retLevTimes kept as strings.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.res;

import com.alibaba.fastjson.annotation.JSONField;

public class BXStoreCardSignRes extends BaseRes {
    @JSONField(name = "retcode")
    private String retCode;
    @JSONField(name = "Retseq")
    private String retSeq;
    @JSONField(name = "retlevtimes")
    private String retLevTimes;
    @JSONField(name = "Errmsg")
    private String errMsg;
    @JSONField(name = "Memo")
    private String memo;
    @JSONField(name = "memo1")
    private String memo1;

    /**
     * The payment reply overrides the return-message accessors, but this class overrides the
     * error-message pair instead, so BaseRes callers get the text from the "Errmsg" key.
     */
    @Override
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    /**
     * As with errMsg, the override keeps the code in this class's field so BaseRes callers see it.
     */
    @Override
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetLevTimes(String retLevTimes) {
        this.retLevTimes = retLevTimes;
    }

    public void setRetSeq(String retSeq) {
        this.retSeq = retSeq;
    }

    @Override
    public String getRetCode() {
        return retCode;
    }

    public String getRetSeq() {
        return retSeq;
    }

    public String getRetLevTimes() {
        return retLevTimes;
    }

    @Override
    public String getErrMsg() {
        return errMsg;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemo1() {
        return memo1;
    }
}
