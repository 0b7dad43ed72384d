/*
 * Holds the header record of a discount bill in dsc_main. It stores the bill's id and unique
 * returned bill number; its type, channel, amount kind and value; the VIP, store and product
 * scopes; and a schedule made of a date range, a daily time window and weekday, month-day or
 * frequency rules. Child collections for discounted products, related products, ticket scopes and
 * excluded payment methods hang off the header as Transient lists, next to a Transient original
 * status. Everything is set through chained setters that return this and read through plain
 * getters. No method here computes or validates anything.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.fastjson.TimeToSecondDeserializer;

import java.util.Date;
import java.util.List;

/**
 * 折扣单 头档
 */
@Table(name = "dsc_main")
public class DscMainDB {

    /**
     * A = 新增/未生效; B = 未生效，可编辑;M = 修改（上次下发erp返回失败，修改后数据未发送erp）;N = 修改且发送erp;D=作废D;E=过期
     */
    private String dscStatus;

    //A : 总价打折; B : 单品打折; C : 总价折扣 ; D : 单品折扣
    private String dscType;

    //A: SCAN 扫码枪 F: FACE 刷脸 M: MOBILE 手机APP
    private String dscChannel;

    //1 : 每年第N天生效; 0 : 历史天每天生效
    private String dscTerm;

    /**
     * A : 折 ; B : 元; C : 包邮
     */
    private String amountType;

    //VIP范围    0："不限"；1：由名单；2："不分"
    private String vipScope;

    /**
     * 复选框 首位：普通VIP 1：选中；0：没选中。   次：积分1：选中；0：没选中。    三位：金额1：选中；0：没选中。
     */
    private String vipType;

    //分享VIP递增，1:有，0:无
    private String plusVipType;

    /**
     * 满足条件：1:充值后；2:充值前
     */
    private String vipLimit;

    /**
     * 门店范围
     */
    private String storeScope;

    /**
     * 商品范围
     */
    private String pluScope;

    /**
     * 接收返回的折扣单编号
     */
    @Index(name = "index_main_dscno", unique = true)
    private String dscBillno;

    /**
     * 折扣单id
     */
    @Id
    private Integer dscId;

    /**
     * 折扣/原价
     */
    private String dscAmt;

    /**
     * 折扣单名称
     */
    private String dscName;

    /**
     * 终端开始日期
     */
    @Index(name = "index_bgn_date")
    private Date bgnDate;

    /**
     * 终端结束日期
     */
    @Index(name = "index_end_date")
    private Date endDate;

    /**
     * 开始时间
     */
    @JSONField(deserializeUsing = TimeToSecondDeserializer.class)
    private Integer bgnTime;

    /**
     * 结束时间
     */
    @JSONField(deserializeUsing = TimeToSecondDeserializer.class)
    private Integer endTime;

    /**
     * 周日
     */
    private String weekdays;

    /**
     * 月份
     */
    private String monthdays;

    /**
     * 天，周 ,月
     */
    private String activeFrequency;

    /**
     * activeDate has no field comment; it is a Date like bgnDate and endDate but carries no index
     * annotation.
     */
    private Date activeDate;

    /**
     * 流水排序
     */
    private Integer serialNo;

    /**
     * Transient and filled only through setDscPluList, so it is null until a caller attaches the
     * bill's product lines.
     */
    @Transient
    private List<DscPluDB> dscPluList;

    /**
     * Holds payment method codes as plain strings; null until setTicketExcludePayList is called.
     */
    @Transient
    private List<String> ticketExcludePayList;

    /**
     * A second status string, Transient and separate from dscStatus; nothing in this class copies
     * one into the other.
     */
    @Transient
    private String dscOrgStatus;

    /**
     * Ticket scope rows for this bill, null until setDscTicketScopeList attaches them.
     */
    @Transient
    private List<DscTicketScopeDB> dscTicketScopeList;

    /**
     * Related product rows, attached only through setDscRelatePluList and otherwise null.
     */
    @Transient
    private List<DscRelatePluDB> dscRelatePluList;

    public DscMainDB setActiveDate(Date activeDate) {
        this.activeDate = activeDate;
        return this;
    }

    public DscMainDB setActiveFrequency(String activeFrequency) {
        this.activeFrequency = activeFrequency;
        return this;
    }

    public DscMainDB setAmountType(String amountType) {
        this.amountType = amountType;
        return this;
    }

    /**
     * bgnDate and endDate are each indexed on their own (index_bgn_date and index_end_date); the
     * class does not check that bgnDate precedes endDate.
     */
    public DscMainDB setBgnDate(Date bgnDate) {
        this.bgnDate = bgnDate;
        return this;
    }

    /**
     * bgnTime and endTime are Integers. JSON input for them goes through TimeToSecondDeserializer
     * instead of fastjson's default number handling, while these setters take the integer exactly
     * as given.
     */
    public DscMainDB setBgnTime(Integer bgnTime) {
        this.bgnTime = bgnTime;
        return this;
    }

    /**
     * dscAmt is a string whose meaning follows amountType: a discount rate for A, an amount in
     * yuan for B, and free shipping for C.
     */
    public DscMainDB setDscAmt(String dscAmt) {
        this.dscAmt = dscAmt;
        return this;
    }

    /**
     * dscBillno is declared unique under index_main_dscno, so each returned bill number belongs to
     * one header. It is separate from the Integer dscId key.
     */
    public DscMainDB setDscBillno(String dscBillno) {
        this.dscBillno = dscBillno;
        return this;
    }

    public DscMainDB setDscChannel(String dscChannel) {
        this.dscChannel = dscChannel;
        return this;
    }

    public DscMainDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscMainDB setDscName(String dscName) {
        this.dscName = dscName;
        return this;
    }

    public DscMainDB setDscOrgStatus(String dscOrgStatus) {
        this.dscOrgStatus = dscOrgStatus;
        return this;
    }

    public DscMainDB setDscPluList(List<DscPluDB> dscPluList) {
        this.dscPluList = dscPluList;
        return this;
    }

    public DscMainDB setDscRelatePluList(List<DscRelatePluDB> dscRelatePluList) {
        this.dscRelatePluList = dscRelatePluList;
        return this;
    }

    /**
     * Stored as given, with no check against the A, B, M, N, D or E codes listed on the field.
     * Callers compare the letter themselves.
     */
    public DscMainDB setDscStatus(String dscStatus) {
        this.dscStatus = dscStatus;
        return this;
    }

    public DscMainDB setDscTerm(String dscTerm) {
        this.dscTerm = dscTerm;
        return this;
    }

    public DscMainDB setDscTicketScopeList(List<DscTicketScopeDB> dscTicketScopeList) {
        this.dscTicketScopeList = dscTicketScopeList;
        return this;
    }

    public DscMainDB setDscType(String dscType) {
        this.dscType = dscType;
        return this;
    }

    public DscMainDB setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public DscMainDB setEndTime(Integer endTime) {
        this.endTime = endTime;
        return this;
    }

    public DscMainDB setMonthdays(String monthdays) {
        this.monthdays = monthdays;
        return this;
    }

    public DscMainDB setPluScope(String pluScope) {
        this.pluScope = pluScope;
        return this;
    }

    public DscMainDB setPlusVipType(String plusVipType) {
        this.plusVipType = plusVipType;
        return this;
    }

    /**
     * serialNo is the ordering number per its comment, an Integer that stays null if never set.
     */
    public DscMainDB setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public DscMainDB setStoreScope(String storeScope) {
        this.storeScope = storeScope;
        return this;
    }

    public DscMainDB setTicketExcludePayList(List<String> ticketExcludePayList) {
        this.ticketExcludePayList = ticketExcludePayList;
        return this;
    }

    public DscMainDB setVipLimit(String vipLimit) {
        this.vipLimit = vipLimit;
        return this;
    }

    public DscMainDB setVipScope(String vipScope) {
        this.vipScope = vipScope;
        return this;
    }

    /**
     * vipType is a three-character flag string read position by position. For example, "101"
     * selects ordinary VIP and amount, but not points.
     */
    public DscMainDB setVipType(String vipType) {
        this.vipType = vipType;
        return this;
    }

    /**
     * weekdays and monthdays are kept as raw strings, and activeFrequency says whether the day,
     * week or month rule applies; nothing here parses them.
     */
    public DscMainDB setWeekdays(String weekdays) {
        this.weekdays = weekdays;
        return this;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getDscBillno() {
        return dscBillno;
    }

    public String getDscName() {
        return dscName;
    }

    public String getDscType() {
        return dscType;
    }

    public String getDscStatus() {
        return dscStatus;
    }

    public String getDscChannel() {
        return dscChannel;
    }

    public String getDscTerm() {
        return dscTerm;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getVipScope() {
        return vipScope;
    }

    public String getVipType() {
        return vipType;
    }

    public String getPlusVipType() {
        return plusVipType;
    }

    public String getVipLimit() {
        return vipLimit;
    }

    public String getStoreScope() {
        return storeScope;
    }

    public String getPluScope() {
        return pluScope;
    }

    public String getDscAmt() {
        return dscAmt;
    }

    public Date getBgnDate() {
        return bgnDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getBgnTime() {
        return bgnTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public String getMonthdays() {
        return monthdays;
    }

    public String getActiveFrequency() {
        return activeFrequency;
    }

    public Date getActiveDate() {
        return activeDate;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public String getDscOrgStatus() {
        return dscOrgStatus;
    }

    /**
     * Getters for the Transient lists return the stored list itself, so any change a caller makes
     * to it shows up on this header.
     */
    public List<DscPluDB> getDscPluList() {
        return dscPluList;
    }

    public List<DscRelatePluDB> getDscRelatePluList() {
        return dscRelatePluList;
    }

    public List<DscTicketScopeDB> getDscTicketScopeList() {
        return dscTicketScopeList;
    }

    public List<String> getTicketExcludePayList() {
        return ticketExcludePayList;
    }
}
