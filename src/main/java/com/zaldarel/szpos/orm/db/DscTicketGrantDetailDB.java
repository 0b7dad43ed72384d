/*
 * Holds one coupon grant detail row of dsc_ticket_grant_detail, keyed by an autoincrement id and
 * tied to an order through orderNo. Unlike the other beans here, its setters return void, so
 * values are set in separate statements rather than in a chain.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * 优惠券发放明细表
 */
@Table(name = "dsc_ticket_grant_detail")
public class DscTicketGrantDetailDB {

    @Id(autoincrement = true)
    private Integer id;
    /** 订单号 */
    @Index(name = "index_ticket_grant_orderNo")
    @NotNull
    private String orderNo;
    /** 活动名称 */
    private String dscName;
    /**优惠券号*/
    private String ticketNo;
    /** 抵扣金额 */
    private String ticketFee;
    /** 优惠券类型 */
    private String ticketType;
    /** 有效开始时间 */
    private Date volidStartTime;
    /** 有效结束时间 */
    private Date volidEndTime;
    /** 备注 */
    private String remark;

    public void setDscName(String dscName) {
        this.dscName = dscName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * ticketFee is a String amount, so it must be parsed before totals are computed.
     */
    public void setTicketFee(String ticketFee) {
        this.ticketFee = ticketFee;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * The Date is stored by reference, so mutating the passed Date later also changes this row's
     * value; the same holds for setVolidStartTime.
     */
    public void setVolidEndTime(Date volidEndTime) {
        this.volidEndTime = volidEndTime;
    }

    public void setVolidStartTime(Date volidStartTime) {
        this.volidStartTime = volidStartTime;
    }

    public Integer getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDscName() {
        return dscName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketFee() {
        return ticketFee;
    }

    public String getTicketType() {
        return ticketType;
    }

    public Date getVolidStartTime() {
        return volidStartTime;
    }

    public Date getVolidEndTime() {
        return volidEndTime;
    }

    public String getRemark() {
        return remark;
    }
}
