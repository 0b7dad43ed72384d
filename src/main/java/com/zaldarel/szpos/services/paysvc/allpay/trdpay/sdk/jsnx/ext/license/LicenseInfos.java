/*
 * Holds the decrypted license content that LicenseService maps from JSON: a format version that
 * defaults to 1.0.0, a license number, a creation time string, and the list of LicenseItem entries
 * that validate walks. The list starts empty rather than null, unless a setter or the JSON
 * replaces it. toString prints every field, and prints the items through their own toString.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.license;

import java.util.LinkedList;
import java.util.List;
import java.util.StringJoiner;

/**
 * 证书解密信息项实体
 */

public class LicenseInfos {
    /**
     * 1.0.0
     */
    private String version = "1.0.0";
    /**
     * 附加串号
     */
    private String licenseNo;
    /**
     * 时间
     */
    private String createTime;
    /**
     * 授权列表
     */
    private List<LicenseItem> licenseItems = new LinkedList<>();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<LicenseItem> getLicenseItems() {
        // Returns the live list rather than a copy, so a caller that adds items changes this
        // object.
        return licenseItems;
    }

    public void setLicenseItems(List<LicenseItem> licenseItems) {
        this.licenseItems = licenseItems;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", "LicenseInfos[", "]")
                .add("version='" + version + "'")
                .add("licenseNo='" + licenseNo + "'")
                .add("createTime='" + createTime + "'")
                .add("licenseItems=" + licenseItems)
                .toString();
    }
}
