/*
 * Holds one coupon entry that fastjson maps to and from JSON, with each field bound to the key
 * named in its JSONField. The same class serves as the coupon list in the query, use and revoke
 * requests and as the reply type of the query call. Fields a request leaves null are omitted from
 * the JSON, since fastjson skips null values by default.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;

public class CertiInfo {

    /**
     * Key names are case-sensitive and must match exactly: CheckCode and UseTotal are mixed case,
     * while the other keys are upper case.
     */
    @JSONField(name = "CERTINO")
    private String certiNo;
    @JSONField(name = "CERTITYPE")
    private String certiType;
    @JSONField(name = "CERTISTATUS")
    private String certiSatus;
    @JSONField(name = "CERTIME")
    private String certiMe;
    @JSONField(name = "CheckCode")
    private String checkCode;
    @JSONField(name = "CXREMARK")
    private String cxRemark;
    @JSONField(name = "USBGNDATE")
    private String usBgnDate;
    @JSONField(name = "USENDDATE")
    private String usEndDate;
    @JSONField(name = "UseTotal")
    private String useTotal;
    @JSONField(name = "XFTOTAL")
    private String xfTotal;
    @JSONField(name = "ZSTOTAL")
    private String zsTotal;

    /**
     * The no-argument constructor lets fastjson create instances when reading a reply.
     */
    public CertiInfo() {
    }

    /**
     * Sets only certiNo and leaves every other field null, so an entry built this way sends just
     * the CERTINO key.
     */
    public CertiInfo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getUseTotal() {
        return useTotal;
    }

    public String getCertiSatus() {
        return certiSatus;
    }

    public String getCertiType() {
        return certiType;
    }

    public String getCertiMe() {
        return certiMe;
    }

    public void setCertiMe(String certiMe) {
        this.certiMe = certiMe;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public void setCertiSatus(String certiSatus) {
        this.certiSatus = certiSatus;
    }

    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCxRemark(String cxRemark) {
        this.cxRemark = cxRemark;
    }

    public void setUsBgnDate(String usBgnDate) {
        this.usBgnDate = usBgnDate;
    }

    public void setUsEndDate(String usEndDate) {
        this.usEndDate = usEndDate;
    }

    public String getUsBgnDate() {
        return usBgnDate;
    }

    public String getUsEndDate() {
        return usEndDate;
    }

    public void setUseTotal(String useTotal) {
        this.useTotal = useTotal;
    }

    public String getCxRemark() {
        return cxRemark;
    }

    public void setXfTotal(String xfTotal) {
        this.xfTotal = xfTotal;
    }

    public String getXfTotal() {
        return xfTotal;
    }

    public String getZsTotal() {
        return zsTotal;
    }

    public void setZsTotal(String zsTotal) {
        this.zsTotal = zsTotal;
    }
}
