/*
 * Reply carrying a member's point balance, the amount those points can offset, the
 * payment-verification flags and a DeductionSchemeVO. Its setters return void and store values as
 * given. Nothing here relates pointCurrent, consumePoint and payFee to one another.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class PointPayFeeQueryRes extends BaseRes {
    private String vipCode;
    /**
     * Points here are Double, while PointExchangeRecordRes.Order and PointExchangeRefundRes hold
     * points as Integer.
     */
    private Double pointCurrent; //当前可用积分
    private Double consumePoint; //可抵扣积分
    private Double payFee; //积分可抵金额
    /**
     * enablePwd, enableNoVerify and physicalCard are String flags holding "1" or "0", not
     * booleans. Callers must compare with equals("1"), and a null value matches neither.
     */
    private String enablePwd; //是否有密码: 1 是; 0 否
    private String enableNoVerify; //是否免密消费: 1 是; 0 否
    private String physicalCard; //是否物理卡: 1 是; 0 否
    private Double maxNoVerifyAmount; //免密消费额度
    private DeductionSchemeVO deductionScheme; //抵扣方案

    public void setConsumePoint(Double consumePoint) {
        this.consumePoint = consumePoint;
    }

    public void setDeductionScheme(DeductionSchemeVO deductionScheme) {
        this.deductionScheme = deductionScheme;
    }

    public void setEnableNoVerify(String enableNoVerify) {
        this.enableNoVerify = enableNoVerify;
    }

    public void setEnablePwd(String enablePwd) {
        this.enablePwd = enablePwd;
    }

    public void setMaxNoVerifyAmount(Double maxNoVerifyAmount) {
        this.maxNoVerifyAmount = maxNoVerifyAmount;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public void setPhysicalCard(String physicalCard) {
        this.physicalCard = physicalCard;
    }

    public void setPointCurrent(Double pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public String getVipCode() {
        return vipCode;
    }

    public Double getPointCurrent() {
        return pointCurrent;
    }

    public Double getConsumePoint() {
        return consumePoint;
    }

    public Double getPayFee() {
        return payFee;
    }

    public String getEnablePwd() {
        return enablePwd;
    }

    public String getEnableNoVerify() {
        return enableNoVerify;
    }

    public Double getMaxNoVerifyAmount() {
        return maxNoVerifyAmount;
    }

    public String getPhysicalCard() {
        return physicalCard;
    }

    /**
     * Returns the stored scheme object itself, not a copy.
     */
    public DeductionSchemeVO getDeductionScheme() {
        return deductionScheme;
    }
}
