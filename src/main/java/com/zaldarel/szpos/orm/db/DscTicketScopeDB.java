/*
 * Holds one dsc_ticket_scope row, naming a product by type, id, code and name together with the
 * discount record it belongs to, through chained setters and plain getters. It repeats
 * DscTicketScope field for field on the same table, so any column change made here must also be
 * made there to keep the two in step.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 优惠劵操作范围表
 */
@Table(name = "dsc_ticket_scope")
public class DscTicketScopeDB {

    /**
     * Maps to the same table and columns as DscTicketScope, with the same autoincrement key.
     */
    @Id(autoincrement = true)
    private Integer dscScopeId;//dsc_scope_id
    private Integer dscId;//dsc_id
    private String pluType;//plu_type
    /**
     * pluId is a Long; converting from the String pluId of MulbarDB or DscPluDB needs parsing,
     * which throws NumberFormatException on non-numeric text.
     */
    private Long pluId;//plu_id
    private String pluCode;//plu_code
    private String pluName;//plu_name
    private String scopeType;//scope_type
    private String remark;//remark

    public DscTicketScopeDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    /**
     * The key carries autoincrement = true, yet this setter lets a caller put any value, including
     * null, into it.
     */
    public DscTicketScopeDB setDscScopeId(Integer dscScopeId) {
        this.dscScopeId = dscScopeId;
        return this;
    }

    public DscTicketScopeDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public DscTicketScopeDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public DscTicketScopeDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public DscTicketScopeDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public DscTicketScopeDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public DscTicketScopeDB setScopeType(String scopeType) {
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

    public String getScopeType() {
        return scopeType;
    }

    public String getRemark() {
        return remark;
    }
}
