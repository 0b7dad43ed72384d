/*
 * Holds one row of temp_dsc_ticket_scope, a goods entry in a plan's ticket usage scope that links
 * to the plan by dscId. Setters store their argument unchanged and return this for chaining, and
 * getters return fields as stored.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 赠券使用范围表
 */
@Table(name = "temp_dsc_ticket_scope")
public class TempDscTicketScopeDB {

    /**
     * Like temp_dsc_ticket_pay, this key is marked autoincrement in its Id annotation.
     */
    @Id(autoincrement = true)
    private Integer dscScopeId;

    /**
     * 方案id
     */
    private Integer dscId;

    /**
     * 类型
     */
    private String scopeType;

    /**
     * 类型
     */
    private String pluType;

    /**
     * 商品id
     */
    private Long pluId;

    /**
     * 商品编码
     */
    private String pluCode;

    /**
     * 商品名称
     */
    private String pluName;

    /**
     * 备注
     */
    private String remark;

    public TempDscTicketScopeDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public TempDscTicketScopeDB setDscScopeId(Integer dscScopeId) {
        this.dscScopeId = dscScopeId;
        return this;
    }

    public TempDscTicketScopeDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    /**
     * pluId is a Long here, matching the gift and relate tables but not TempDscPluDB, where it is
     * a String.
     */
    public TempDscTicketScopeDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public TempDscTicketScopeDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    /**
     * pluType and scopeType carry the same doc text but are separate fields, so setting one leaves
     * the other unchanged.
     */
    public TempDscTicketScopeDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public TempDscTicketScopeDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public TempDscTicketScopeDB setScopeType(String scopeType) {
        this.scopeType = scopeType;
        return this;
    }

    public Integer getDscScopeId() {
        return dscScopeId;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getPluType() {
        return pluType;
    }

    public Long getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    /**
     * Returns scopeType as stored, or null if it was never set, since no default is filled in.
     */
    public String getScopeType() {
        return scopeType;
    }

    public String getRemark() {
        return remark;
    }
}
