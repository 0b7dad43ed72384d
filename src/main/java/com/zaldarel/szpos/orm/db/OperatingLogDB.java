/*
 * Holds one row of the sys_oprlog table named by @Table: till and casher fields, an operation type
 * and status, item fields, prices and quantities, a time, a remark and an order number. Void
 * setters fill the fields one by one and getters return them. No method checks or derives
 * anything, so every value, null included, is read back exactly as it was given.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

@Table(name = "sys_oprlog")
public class OperatingLogDB {
    @Id
    private Long id;
    private String orgCode;
    private String posNo;
    private String casherCode;
    private String casherName;
    private String oprType;
    private String authNo;
    private String pluId;
    private String pluCode;
    private String barCode;
    private String pluName;
    /**
     * Prices and quantities are kept as text, so no arithmetic or format check happens here;
     * compared as Strings, "9.00" sorts after "10.00" because '9' is greater than '1'.
     */
    private String pluPrice;
    private String oprPrice;
    private String pluQty;
    private String oprQty;
    @Index(name = "index_oprlog_oprtime")
    private Date oprTime;
    @Index(name = "index_oprlog_status")
    private String status;
    private String remark;
    private String orderNo;
    private String olextInfo;

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCasherCode(String casherCode) {
        this.casherCode = casherCode;
    }

    public void setCasherName(String casherName) {
        this.casherName = casherName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOlextInfo(String olextInfo) {
        this.olextInfo = olextInfo;
    }

    public void setOprPrice(String oprPrice) {
        this.oprPrice = oprPrice;
    }

    public void setOprQty(String oprQty) {
        this.oprQty = oprQty;
    }

    /**
     * Stores the caller's Date object itself rather than a copy, so changing that Date afterwards
     * also changes this entry's time, and getOprTime hands out the same object.
     */
    public void setOprTime(Date oprTime) {
        this.oprTime = oprTime;
    }

    public void setOprType(String oprType) {
        this.oprType = oprType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public void setPluName(String pluName) {
        this.pluName = pluName;
    }

    public void setPluPrice(String pluPrice) {
        this.pluPrice = pluPrice;
    }

    public void setPluQty(String pluQty) {
        this.pluQty = pluQty;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getOprType() {
        return oprType;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluPrice() {
        return pluPrice;
    }

    public String getOprPrice() {
        return oprPrice;
    }

    public String getPluQty() {
        return pluQty;
    }

    public String getOprQty() {
        return oprQty;
    }

    public Date getOprTime() {
        return oprTime;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOlextInfo() {
        return olextInfo;
    }
}
