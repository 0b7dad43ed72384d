/*
 * Holds one row of the sal_order_pause_train table: the cashier, the member details and the order
 * totals captured for an order put on hold, plus the item count, the highest line number in use
 * and a serial number. Fields are filled one at a time through void setters and read back through
 * getters. No method computes or checks anything, so any parsing or validation of the text amounts
 * is left to callers. pauseId is the key, declared with autoincrement requested.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * @Desc 挂单
 */

@Table(name = "sal_order_pause_train")
public class OrderPauseTrainDB {

    //收银机编号
    private String casherId;
    //收银员代码
    private String cashierCode;
    //收银员名称
    private String cashierName;

    //操作时间
    private Date time;
    //会员卡号
    private String vipCard;
    //会员手机号
    private String vipMobile;
    //会员名称
    private String vipName;
    //卡面号码
    private String cardFaceNo;
    //会员性别（男：男  女：女）
    private String gender;
    //会员生日
    private Date birthDay;
    //会员等级代码
    private String vipLevelCode;
    //会员等级名称
    private String vipLevelName;
    //积分数
    private String vipJf;
    //会员账号余额
    private String balance;
    //当前订单可用积分
    private String canJf;
    //当前可使用满减
    private String canDisc;
    //实收金额
    private String actualFee;
    //挂单主键
    @Id(autoincrement = true)
    private Long pauseId;

    /**
     * The money and points values (actualFee, balance, canDisc, canJf, vipJf) are all stored as
     * text, so a value such as "12.50" is kept exactly as given and nothing here rounds or parses
     * it.
     */
    public void setActualFee(String actualFee) {
        this.actualFee = actualFee;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object show through
     * getBirthDay; setTime behaves the same way.
     */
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

    /**
     * maxLineNo is a primitive int, so a record that never had this setter called reports 0 from
     * getMaxLineNo, not null. quantity is an Integer and can stay null.
     */
    public void setMaxLineNo(int maxLineNo) {
        this.maxLineNo = maxLineNo;
    }

    public void setPauseId(Long pauseId) {
        this.pauseId = pauseId;
    }

    /**
     * The list is stored and returned as one string. A lookup for a single level such as "A" has
     * to split it first, and nothing here trims blanks or removes duplicates.
     */
    public void setPlusLevelList(String plusLevelList) {
        this.plusLevelList = plusLevelList;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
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

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public String getGender() {
        return gender;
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

    /**
     * Returns null when quantity was never set, so unboxing the result into an int would throw a
     * NullPointerException.
     */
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

    //商品数量
    private Integer quantity;
    //挂单时最大项号
    private int maxLineNo;
    //序列号
    private String serialNo;
    //会员商品等级，多个逗号隔开
    private String plusLevelList;
}
