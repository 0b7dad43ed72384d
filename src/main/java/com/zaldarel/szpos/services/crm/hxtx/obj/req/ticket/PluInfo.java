/*
 * Describes one sale line that a coupon operation applies to, mapped to JSON by fastjson under the
 * key in each JSONField. All values, including quantity and amount, travel as strings, so callers
 * format numbers before setting them. Fields left null are omitted from the output.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 操作券使用的是哪些商品信息
 */

public class PluInfo {
    /**
     * JSON keys such as PluID and LnNo are mixed case and must match exactly, while the Java field
     * names need not.
     */
    @JSONField(name = "PluID")
    private String pluId;//商品ID

    @JSONField(name = "PluCode")
    private String pluCode;//商品CODE

    @JSONField(name = "PageNo")
    private String pageNo;//页号

    @JSONField(name = "LnNo")
    private String lnNo;//行号

    @JSONField(name = "XsCount")
    private String xsCount;//销售数量

    @JSONField(name = "YsTotal")
    private String ysTotal;//应收金额

    public void setLnNo(String lnNo) {
        this.lnNo = lnNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public void setXsCount(String xsCount) {
        this.xsCount = xsCount;
    }

    public void setYsTotal(String ysTotal) {
        this.ysTotal = ysTotal;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getLnNo() {
        return lnNo;
    }

    public String getXsCount() {
        return xsCount;
    }

    public String getYsTotal() {
        return ysTotal;
    }
}
