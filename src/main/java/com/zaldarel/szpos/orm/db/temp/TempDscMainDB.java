/*
 * Holds one row of the temp_dsc_main table, the plan header that the other temp_dsc tables point
 * at through their dscId fields. Each setter stores its argument unchanged and returns the same
 * object, so a row can be filled in one chained expression. Each getter hands back the stored
 * field. No checks run here, and every field is a boxed type, so a field that is never set stays
 * null. The bgnTime and endTime fields also carry a fastjson hook, so when the object is built
 * from JSON those two values go through TimeToSecondDeserializer instead of the default number
 * conversion.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.fastjson.TimeToSecondDeserializer;

import java.util.Date;

/**
 * 优惠方案主表
 */
@Table(name = "temp_dsc_main")
public class TempDscMainDB {

    /**
     * 方案id
     */
    @Id
    private Integer dscId;

    /**
     * 方案名称
     */
    private String dscName;

    /**
     * 方案编号
     */
    @Index(name = "index_main_dscno", unique = true)
    private String dscBillno;

    /**
     * 方案类型
     */
    private String dscType;

    /**
     * 方案优先级别
     */
    private Integer serialNo;

    /**
     * 方案状态
     */
    private String dscStatus;

    /**
     * 优惠渠道
     */
    private String dscChannel;

    /**
     * 优惠方式
     */
    private String dscTerm;

    /**
     * 金额类型
     */
    private String amountType;

    /**
     * 可用会员范围
     */
    private String vipScope;

    /**
     * 会员适用范围
     */
    private String vipType;

    /**
     * 会员限制方式
     */
    private String vipLimitType;

    /**
     * 门店范围
     */
    private String storeScope;

    /**
     * 商品范围
     */
    private String pluScope;

    /**
     * 满减金额
     */
    private Integer dscAmt;

    /**
     * 生效开始日期
     */
    @Index(name = "index_temp_bgn_date")
    private Date bgnDate;

    /**
     * 生效结束日期
     */
    @Index(name = "index_temp_end_date")
    private Date endDate;

    /**
     * 生效开始时间
     */
    @JSONField(deserializeUsing = TimeToSecondDeserializer.class)
    private Integer bgnTime;

    /**
     * 生效结束时间
     */
    @JSONField(deserializeUsing = TimeToSecondDeserializer.class)
    private Integer endTime;

    /**
     * 可用星期
     */
    private String weekdays;

    /**
     * 可用日期
     */
    private String monthdays;

    /**
     * 生效有效频率
     */
    private String activeFrequency;

    /**
     * 生效有效日期
     */
    private Date activeDate;

    /**
     * activeDate is a plain Date that declares no index, unlike bgnDate and endDate.
     */
    public TempDscMainDB setActiveDate(Date activeDate) {
        this.activeDate = activeDate;
        return this;
    }

    public TempDscMainDB setActiveFrequency(String activeFrequency) {
        this.activeFrequency = activeFrequency;
        return this;
    }

    public TempDscMainDB setAmountType(String amountType) {
        this.amountType = amountType;
        return this;
    }

    /**
     * bgnDate is declared with index_temp_bgn_date and endDate with index_temp_end_date, so they
     * are two separate single-column indexes rather than one combined date-range index.
     */
    public TempDscMainDB setBgnDate(Date bgnDate) {
        this.bgnDate = bgnDate;
        return this;
    }

    /**
     * A value set here is stored as given. TimeToSecondDeserializer only runs when fastjson fills
     * the field from JSON, so a caller setting it by hand must pass the same unit that
     * deserializer yields.
     */
    public TempDscMainDB setBgnTime(Integer bgnTime) {
        this.bgnTime = bgnTime;
        return this;
    }

    /**
     * dscAmt is an Integer, while the goods and gift tables keep their money fields as String, so
     * code that moves amounts between them has to convert.
     */
    public TempDscMainDB setDscAmt(Integer dscAmt) {
        this.dscAmt = dscAmt;
        return this;
    }

    /**
     * dscBillno is declared with the unique index index_main_dscno, so two rows in this table are
     * not meant to share a plan number. Null is passed through without a check.
     */
    public TempDscMainDB setDscBillno(String dscBillno) {
        this.dscBillno = dscBillno;
        return this;
    }

    public TempDscMainDB setDscChannel(String dscChannel) {
        this.dscChannel = dscChannel;
        return this;
    }

    /**
     * dscId is the Id key, and every child table stores this value in its own dscId field. Its Id
     * annotation has no autoincrement flag, unlike the two ticket tables.
     */
    public TempDscMainDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public TempDscMainDB setDscName(String dscName) {
        this.dscName = dscName;
        return this;
    }

    public TempDscMainDB setDscStatus(String dscStatus) {
        this.dscStatus = dscStatus;
        return this;
    }

    public TempDscMainDB setDscTerm(String dscTerm) {
        this.dscTerm = dscTerm;
        return this;
    }

    public TempDscMainDB setDscType(String dscType) {
        this.dscType = dscType;
        return this;
    }

    public TempDscMainDB setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public TempDscMainDB setEndTime(Integer endTime) {
        this.endTime = endTime;
        return this;
    }

    public TempDscMainDB setMonthdays(String monthdays) {
        this.monthdays = monthdays;
        return this;
    }

    public TempDscMainDB setPluScope(String pluScope) {
        this.pluScope = pluScope;
        return this;
    }

    /**
     * serialNo is a boxed Integer that stays null when unset, so any code that orders plans by it
     * must handle null.
     */
    public TempDscMainDB setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public TempDscMainDB setStoreScope(String storeScope) {
        this.storeScope = storeScope;
        return this;
    }

    public TempDscMainDB setVipLimitType(String vipLimitType) {
        this.vipLimitType = vipLimitType;
        return this;
    }

    public TempDscMainDB setVipScope(String vipScope) {
        this.vipScope = vipScope;
        return this;
    }

    public TempDscMainDB setVipType(String vipType) {
        this.vipType = vipType;
        return this;
    }

    public TempDscMainDB setWeekdays(String weekdays) {
        this.weekdays = weekdays;
        return this;
    }

    /**
     * Each getter returns the boxed field directly, so unboxing an unset Integer such as
     * getDscAmt() into an int throws NullPointerException.
     */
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

    public String getVipLimitType() {
        return vipLimitType;
    }

    public String getStoreScope() {
        return storeScope;
    }

    public String getPluScope() {
        return pluScope;
    }

    public Integer getDscAmt() {
        return dscAmt;
    }

    public Date getBgnDate() {
        return bgnDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returns whatever was stored, either by setBgnTime or by TimeToSecondDeserializer during JSON
     * parsing, with no conversion on read.
     */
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
}
