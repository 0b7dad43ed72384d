/*
 * Carries the values entered for device activation into SetupService.setup, which reads the host,
 * serial, org code, POS number, model, vendor and type from it and writes the adjusted host back.
 */
package com.zaldarel.szpos.services.setup;

import java.io.Serializable;

public class SetupVO implements Serializable {

    private String bizHost;
    private String devLang;
    private String devModel;
    private String devSn;
    /**
     * Optional: when blank it is not sent in the activation request, but its raw value is still
     * saved as the device type row.
     */
    private String devType;
    private String devVendor;
    private String orgCode;
    private String posNo;

    public void setBizHost(String bizHost) {
        this.bizHost = bizHost;
    }

    public void setDevLang(String devLang) {
        this.devLang = devLang;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setDevVendor(String devVendor) {
        this.devVendor = devVendor;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getBizHost() {
        return bizHost;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getDevModel() {
        return devModel;
    }

    public String getDevVendor() {
        return devVendor;
    }

    public String getDevType() {
        return devType;
    }

    public String getDevLang() {
        return devLang;
    }
}
