/*
 * Parsed form of the stored-card payment reply. fastjson fills each field from the JSON key named
 * in its @JSONField, with keys in mixed case such as "retcode" and "Retmsg". The class overrides
 * the BaseRes accessors for the return code and message and keeps those values in its own fields,
 * so code holding it as a BaseRes reads the values parsed here. Card number, amount, date and time
 * all stay as strings without conversion.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.res;

import com.alibaba.fastjson.annotation.JSONField;

public class BXStoreCardPayRes extends BaseRes {

    @JSONField(name = "retcode")
    private String retCode;
    @JSONField(name = "Retmsg")
    private String retMsg;
    @JSONField(name = "Rcardno")
    private String rCardNo;
    @JSONField(name = "Ramount")
    private String rAmount;
    @JSONField(name = "Rcardname")
    private String rCardName;
    @JSONField(name = "Rispw")
    private String rIsPw;
    @JSONField(name = "Rminmoney")
    private String rMinMoney;
    @JSONField(name = "Rmemo")
    private String rMemo;
    @JSONField(name = "rmemo1")
    private String rMemo1;
    @JSONField(name = "rmemo2")
    private String rMemo2;
    /**
     * The key has an underscore and an uppercase V, unlike the plain names of its neighbours, so
     * the annotation must keep this exact spelling.
     */
    @JSONField(name = "rtrack_V3")
    private String rTrackV3;
    @JSONField(name = "Curdate")
    private String curDate;
    /**
     * This field alone keeps a capital first letter, so its accessors are setCurtime and
     * getCurtime, while the date pair uses curDate.
     */
    @JSONField(name = "Curtime")
    private String Curtime;


    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setCurtime(String curtime) {
        Curtime = curtime;
    }



    public void setRAmount(String RAmount) {
        this.rAmount = RAmount;
    }

    public void setRCardName(String RCardName) {
        this.rCardName = RCardName;
    }

    public void setRCardNo(String RCardNo) {
        this.rCardNo = RCardNo;
    }

    public void setRIsPw(String RIsPw) {
        this.rIsPw = RIsPw;
    }

    public void setRMemo(String RMemo) {
        this.rMemo = RMemo;
    }

    public void setRMemo1(String RMemo1) {
        this.rMemo1 = RMemo1;
    }

    public void setRMemo2(String RMemo2) {
        this.rMemo2 = RMemo2;
    }

    public void setRMinMoney(String RMinMoney) {
        this.rMinMoney = RMinMoney;
    }

    public void setRTrackV3(String RTrackV3) {
        this.rTrackV3 = RTrackV3;
    }

    /**
     * Overriding routes a retCode written through a BaseRes reference into this class's own field,
     * where getRetCode below finds it.
     */
    @Override
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    @Override
    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    @Override
    public String getRetCode() {
        return retCode;
    }

    @Override
    public String getRetMsg() {
        return retMsg;
    }

    public String getRCardNo() {
        return rCardNo;
    }

    public String getRAmount() {
        return rAmount;
    }

    public String getCurDate() {
        return curDate;
    }

    public String getCurtime() {
        return Curtime;
    }

    public String getRCardName() {
        return rCardName;
    }

    public String getRIsPw() {
        return rIsPw;
    }

    public String getRMinMoney() {
        return rMinMoney;
    }

    public String getRMemo() {
        return rMemo;
    }

    public String getRMemo1() {
        return rMemo1;
    }

    public String getRMemo2() {
        return rMemo2;
    }

    public String getRTrackV3() {
        return rTrackV3;
    }
}
