/*
 * Holds one stored order: its JSON text, a status and a failure count, alongside terminal,
 * organisation and time fields. Every setter copies its argument without checks, including null.
 * Accessors are written by hand, so equals and hashCode stay Object's identity versions, unlike
 * the Lombok-based log record.
 */
package com.zaldarel.szpos.data.vo;

import java.util.Date;

public class OrderBackUpVO {
    private String posNo;
    private String saleType;
    private String orgCode;
    private String orderNo;
    private Date submitTime;
    /**
     * A new instance starts with status "N" until setStatus replaces it.
     */
    private String status = "N";
    private String remark;
    /**
     * The order travels as a single JSON string; nothing here parses or checks it.
     */
    private String ordJson;
    private Integer failTimes = 0;

    /**
     * Starts at 0. Passing null replaces that, and a caller unboxing getFailTimes to int would
     * then throw NullPointerException.
     */
    public void setFailTimes(Integer times){
        this.failTimes = times;
    }
    public void setOrdJson(String ordJson) {
        this.ordJson = ordJson;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrdJson() {
        return ordJson;
    }

    public Integer getFailTimes() {
        return failTimes;
    }
}
