/*
 * Optional nested block of a recharge request, holding a recharge plan with its account, and a
 * second card's customer number, card or phone number, password and amount for a transfer. Every
 * element is optional, so any mix of null fields is allowed and only the set ones are written.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class PDataRecord {
    @Element(name = "CzPrjCode", required = false)
    private String czPrjCode; // 充值方案代码
    @Element(name = "CzAccType", required = false)
    private String czAccType; // 账户类别
    @Element(name = "CzAccNo", required = false)
    private String czAccNo; // 子账号

    // 银证转账
    @Element(name = "PVipCardNo", required = false)
    private String pVipCardNo; // 顾客编号
    @Element(name = "PCardFaceNo", required = false)
    private String pCardFaceNo; // 储值卡卡号/手机号
    /**
     * The password is held as a plain String in this object and written into the XML as set; any
     * encryption depends on how the enclosing request is handled.
     */
    @Element(name = "PPassword", required = false)
    private String pPassword; // 密码
    /**
     * Amount as a String, formatted by the caller.
     */
    @Element(name = "PSTotal", required = false)
    private String pSTotal; // 转账金额

    public void setCzAccNo(String czAccNo) {
        this.czAccNo = czAccNo;
    }

    public void setCzAccType(String czAccType) {
        this.czAccType = czAccType;
    }

    public void setCzPrjCode(String czPrjCode) {
        this.czPrjCode = czPrjCode;
    }

    public void setPCardFaceNo(String pCardFaceNo) {
        this.pCardFaceNo = pCardFaceNo;
    }

    public void setPPassword(String pPassword) {
        this.pPassword = pPassword;
    }

    public void setPSTotal(String pSTotal) {
        this.pSTotal = pSTotal;
    }

    public void setPVipCardNo(String pVipCardNo) {
        this.pVipCardNo = pVipCardNo;
    }

    public String getPVipCardNo() {
        return pVipCardNo;
    }

    public String getPCardFaceNo() {
        return pCardFaceNo;
    }

    public String getCzAccType() {
        return czAccType;
    }

    public String getCzAccNo() {
        return czAccNo;
    }

    public String getCzPrjCode() {
        return czPrjCode;
    }

    public String getPPassword() {
        return pPassword;
    }

    public String getPSTotal() {
        return pSTotal;
    }
}
