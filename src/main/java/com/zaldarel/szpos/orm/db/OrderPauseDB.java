/*
 * Holds one row of the sal_order_pause table. It has a serial number; vip fields such as card,
 * name, mobile, birthday, level, gender, vipJf and balance; the order's actualFee, quantity and
 * maxLineNo; casher and cashier fields; and a time, source order number and pause type. Void
 * setters fill fields one by one and getters return them. Unlike the order classes, these setters
 * do not chain. List-like values such as vipLabels, plusLevelList and pointPlanList are single
 * Strings that this class neither builds nor splits. No field carries @Index or @NotNull.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

//订单挂起
@Table(name = "sal_order_pause")
public class OrderPauseDB {
    @Id(autoincrement=true)
    private Long pauseId;
    private String serialNo;
    private String vipCard;
    private String vipName;
    private String vipLabels;
    private String vipMobile;
    /**
     * Set through setBirthDay, this holds the caller's own Date object, so changes made to that
     * Date afterwards show up in this record.
     */
    private Date birthDay;
    private String vipLevelCode;
    private String vipLevelName;
    private String gender;
    /**
     * Point, balance and fee values are Strings, so nothing here parses or totals them. canJf and
     * canDisc are also text rather than booleans, and any value, null included, is accepted.
     */
    private String vipJf;
    private String balance;
    private String canJf;
    private String canDisc;
    private String actualFee;
    /**
     * maxLineNo is a primitive int, so it starts at 0 and can never be null. quantity and
     * ticketCount are Integers that stay null until set, and unboxing a null getQuantity() or
     * getTicketCount() into an int throws NullPointerException.
     */
    private Integer quantity;
    private int maxLineNo;
    private String plusLevelList;
    private String cardFaceNo;

    /**
     * casherId, cashierCode and cashierName are separate fields with separate setters, so setting
     * one leaves the others untouched.
     */
    private String casherId;
    private String cashierCode;
    private String cashierName;
    /**
     * time is the only Date besides birthDay, and no index is declared on it here.
     */
    private Date time;
    private String sourceOrderNo;
    private String pauseOrderType;

    private String growthCurrent;
    private String pointPlanList;

    private Integer ticketCount;

    public void setActualFee(String actualFee) {
        this.actualFee = actualFee;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public void setCanDisc(String canDisc) {
        this.canDisc = canDisc;
    }

    public void setCanJf(String canJf) {
        this.canJf = canJf;
    }

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrowthCurrent(String growthCurrent) {
        this.growthCurrent = growthCurrent;
    }

    /**
     * The parameter is a plain int, so passing a null Integer throws NullPointerException on
     * unboxing before this setter runs.
     */
    public void setMaxLineNo(int maxLineNo) {
        this.maxLineNo = maxLineNo;
    }

    public void setPauseId(Long pauseId) {
        this.pauseId = pauseId;
    }

    public void setPauseOrderType(String pauseOrderType) {
        this.pauseOrderType = pauseOrderType;
    }

    public void setPlusLevelList(String plusLevelList) {
        this.plusLevelList = plusLevelList;
    }

    public void setPointPlanList(String pointPlanList) {
        this.pointPlanList = pointPlanList;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public void setTicketCount(Integer ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public void setVipJf(String vipJf) {
        this.vipJf = vipJf;
    }

    public void setVipLabels(String vipLabels) {
        this.vipLabels = vipLabels;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public Long getPauseId() {
        return pauseId;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public String getCashierName() {
        return cashierName;
    }

    public Date getTime() {
        return time;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipLabels() {
        return vipLabels;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getGender() {
        return gender;
    }

    public String getVipJf() {
        return vipJf;
    }

    public String getBalance() {
        return balance;
    }

    public String getCanJf() {
        return canJf;
    }

    public String getCanDisc() {
        return canDisc;
    }

    public String getActualFee() {
        return actualFee;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public int getMaxLineNo() {
        return maxLineNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getPlusLevelList() {
        return plusLevelList;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public String getPauseOrderType() {
        return pauseOrderType;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    public String getPointPlanList() {
        return pointPlanList;
    }

    public String getGrowthCurrent() {
        return growthCurrent;
    }
}
