/*
 * Carries the filters for a report query: the category id, code and level, the product code, the
 * cashier id, the time range, a scope, and the field and direction to sort on. It is a plain
 * serializable holder with no defaults or annotations, and its setters take any value, null
 * included.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.Date;

public class ReportQueryVO implements Serializable {

    /**
     * 品类id
     */
    private String clsId;

    /**
     * 商品编码
     */
    private String clsCode;

    /**
     * 商品条码
     */
    private String pluCode;

    /**
     * 收银员id
     */
    private String casherId;

    /**
     * 品类级别
     */
    private String clsLevel;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 统计范围
     */
    private String scope;

    /**
     * 商品排序字段 pluCode g.barCode, clsCode g.classCode
     */
    private String sortField;

    /**
     * 商品排序方式 0 asc，1 desc
     */
    private Integer sorted;

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public void setClsCode(String clsCode) {
        this.clsCode = clsCode;
    }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public void setClsLevel(String clsLevel) {
        this.clsLevel = clsLevel;
    }

    /**
     * No check here that endTime falls after startTime; either one may also be left null.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Stored as given; no check here limits it to the field names listed in its comment.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * Integer, so null is allowed and means that no direction was chosen; nothing here rejects
     * values other than 0 and 1.
     */
    public void setSorted(Integer sorted) {
        this.sorted = sorted;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getClsLevel() {
        return clsLevel;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getScope() {
        return scope;
    }

    public String getSortField() {
        return sortField;
    }

    public Integer getSorted() {
        return sorted;
    }
}
