/*
 * One authorization entry pairing a certificate serial number with a subject common name.
 * LicenseService.validate accepts a certificate only when both values match the same entry,
 * ignoring case. The serial must be written in hex without leading zeros, as
 * BigInteger.toString(16) prints it. The remark plays no part in matching. The no-argument
 * constructor and the setters let JSON mapping fill the fields.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.license;

import java.util.StringJoiner;

/**
 * 证书解密信息项实体项
 */
public class LicenseItem {

    /**
     * 证书私钥序列号
     */
    private String serialNumber;

    /**
     * 证书对应公钥的 subject-cn
     */
    private String subjectCN;

    /**
     * 备注
     */
    private String remark;

    public LicenseItem() {
    }

    /**
     * 构造函数
     * @param serialNumber 证书私钥序列号
     * @param subjectCN 证书对应公钥的 subject-cn
     */
    public LicenseItem(String serialNumber, String subjectCN) {
        // With this constructor the remark stays null.
        this.serialNumber = serialNumber;
        this.subjectCN = subjectCN;
    }

    /**
     * 构造函数
     * @param serialNumber 证书私钥序列号
     * @param subjectCN 证书对应公钥的 subject-cn
     * @param remark 备注
     */
    public LicenseItem(String serialNumber, String subjectCN, String remark) {
        this.serialNumber = serialNumber;
        this.subjectCN = subjectCN;
        this.remark = remark;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSubjectCN() {
        return subjectCN;
    }

    public void setSubjectCN(String subjectCN) {
        this.subjectCN = subjectCN;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", "LicenseItem[", "]")
                .add("serialNumber='" + serialNumber + "'")
                .add("subjectCN='" + subjectCN + "'")
                .add("remark='" + remark + "'")
                .toString();
    }
}
