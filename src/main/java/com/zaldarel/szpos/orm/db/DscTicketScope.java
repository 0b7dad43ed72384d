/*
 * Holds one row of dsc_ticket_scope, naming a product by pluType, pluId, pluCode and pluName for a
 * discount record's coupon scope, with chained setters and plain getters. Its fields and
 * annotations match DscTicketScopeDB line for line. A field added or retyped in one class without
 * the other leaves the two describing different columns for one table.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 优惠劵操作范围表
 */
@Table(name = "dsc_ticket_scope")
public class DscTicketScope {

    /**
     * Maps to dsc_ticket_scope, the same table, columns and key as DscTicketScopeDB.
     */
    @Id(autoincrement = true)
    private Integer dscScopeId;//dsc_scope_id
    private Integer dscId;//dsc_id
    private String pluType;//plu_type
    /**
     * pluId is Long, matching DscPondPluDB and DscRelatePluDB but not the String pluId of DscPluDB
     * and MulbarDB.
     */
    private Long pluId;//plu_id
    private String pluCode;//plu_code
    private String pluName;//plu_name
    /**
     * scopeType is a free String with no check on its values.
     */
    private String scopeType;//scope_type
    private String remark;//remark

    public DscTicketScope setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscTicketScope setDscScopeId(Integer dscScopeId) {
        this.dscScopeId = dscScopeId;
        return this;
    }

    public DscTicketScope setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public DscTicketScope setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public DscTicketScope setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public DscTicketScope setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public DscTicketScope setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public DscTicketScope setScopeType(String scopeType) {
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
