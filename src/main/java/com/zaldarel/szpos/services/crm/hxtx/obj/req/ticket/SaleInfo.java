/*
 * Describes the sale context for a coupon operation: store, till, sale number, date, cashier and
 * card, mapped to JSON by fastjson under each JSONField key. The revoke and use requests carry it
 * as a list next to their coupon list, and null fields are left out of the output.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 操作券的销售信息：门店信息与收银员信息
 */
public class SaleInfo {

    @JSONField(name = "OrgCode")
    private String orgCode;//门店代码

    @JSONField(name = "PosNo")
    private String posNo;//POS号

    @JSONField(name = "SaleNo")
    private String saleNo;//销售单号

    @JSONField(name = "XsDate")
    private String xsDate;//销售日期

    /**
     * UserCode and UserName are capitalized fields, so their setters assign them without this. The
     * JSON keys come from the annotations, not from the field names.
     */
    @JSONField(name = "UserID")
    private String userId;

    @JSONField(name = "UserCode")
    private String UserCode;

    @JSONField(name = "UserName")
    private String UserName;

    /**
     * Like every other field here, CardHyNo is a string and is omitted from the JSON when it is
     * null.
     */
    @JSONField(name = "CardHyNo")
    private String cardHyNo;

    @JSONField(name = "BatchNo")
    private String batchNo;//批销数量


    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardHyNo(String cardHyNo) {
        this.cardHyNo = cardHyNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setXsDate(String xsDate) {
        this.xsDate = xsDate;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getXsDate() {
        return xsDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public String getCardHyNo() {
        return cardHyNo;
    }

    public String getBatchNo() {
        return batchNo;
    }
}
