/*
 * Holds one row of temp_dsc_ticket_pay, a payment-scope entry tied to a plan through dscId. Its
 * setters store their argument and return this for chaining, and its getters return fields as
 * stored.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 赠券支付范围表
 */
@Table(name = "temp_dsc_ticket_pay")
public class TempDscTicketPayDB {

    /**
     * The key is marked autoincrement in its Id annotation, unlike the plan and goods tables, but
     * setTicketPayId can still put a value in it directly.
     */
    @Id(autoincrement = true)
    private Integer ticketPayId;

    /**
     * 方案id
     */
    private Integer dscId;

    /**
     * 支付代码
     */
    private String payCode;

    /**
     * 支付名称
     */
    private String payName;

    /**
     * 类型
     */
    private String scopeType;

    /**
     * 备注
     */
    private String remark;

    public TempDscTicketPayDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    /**
     * payCode and payName are stored as separate strings, and nothing here ties the name to the
     * code.
     */
    public TempDscTicketPayDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public TempDscTicketPayDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public TempDscTicketPayDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public TempDscTicketPayDB setScopeType(String scopeType) {
        this.scopeType = scopeType;
        return this;
    }

    public TempDscTicketPayDB setTicketPayId(Integer ticketPayId) {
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
