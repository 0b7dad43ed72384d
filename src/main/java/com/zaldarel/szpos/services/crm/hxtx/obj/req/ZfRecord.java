/*
 * Describes one payment entry inside ZfData, with every value kept as text.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class ZfRecord {
    @Element(name = "ZfCode")
    private String zfCode = "01";//ZfCode 支付代码，默认为现金01

    @Element(name = "ZfName")
    private String zfName = "现金";//ZfName 支付名称，默认为现金

    @Element(name = "ZfNo")
    private String zfNo = "01";//ZfNo 第几笔支付，默认为01

    @Element(name = "ZfTotal")
    private String zfTotal;//ZfTotal 实际付款金额

    public void setZfCode(String zfCode) {
        this.zfCode = zfCode;
    }

    public void setZfName(String zfName) {
        this.zfName = zfName;
    }

    public void setZfNo(String zfNo) {
        this.zfNo = zfNo;
    }

    public void setZfTotal(String zfTotal) {
        this.zfTotal = zfTotal;
    }

    /**
     * Only the total is taken here, so code, name and sequence keep their field defaults unless a
     * setter replaces them. For example, new ZfRecord("10.00") writes ZfCode 01, ZfNo 01 and the
     * default name. All four elements are required, so setting any of them to null makes writing
     * fail.
     */
    public ZfRecord(String zfTotal) {
        this.zfTotal = zfTotal;
    }

    public String getZfCode() {
        return zfCode;
    }

    public String getZfName() {
        return zfName;
    }

    public String getZfNo() {
        return zfNo;
    }

    public String getZfTotal() {
        return zfTotal;
    }
}
