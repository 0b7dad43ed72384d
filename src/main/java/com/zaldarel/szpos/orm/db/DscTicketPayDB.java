/*
 * Holds one row of dsc_ticket_pay, pairing a discount record (dscId) with a payment code and name,
 * as a bean with chained setters and plain getters.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 参与优惠券支付方式表
 */
@Table(name = "dsc_ticket_pay")
public class DscTicketPayDB {

    @Id
    private Integer ticketPayId;//ticket_pay_id
    private Integer dscId;//dsc_id
    /**
     * Same column name and String type as DscPluDB.payCode.
     */
    private String payCode;//pay_code
    private String payName;//pay_name
    /**
     * scopeType is a free String; nothing here limits its values.
     */
    private String scopeType;//scope_type
    private String remark;//remark

    public DscTicketPayDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscTicketPayDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public DscTicketPayDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public DscTicketPayDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public DscTicketPayDB setScopeType(String scopeType) {
        this.scopeType = scopeType;
        return this;
    }

    public DscTicketPayDB setTicketPayId(Integer ticketPayId) {
        this.ticketPayId = ticketPayId;
        return this;
    }

    public Integer getTicketPayId() {
        return ticketPayId;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getScopeType() {
        return scopeType;
    }

    public String getRemark() {
        return remark;
    }
}
