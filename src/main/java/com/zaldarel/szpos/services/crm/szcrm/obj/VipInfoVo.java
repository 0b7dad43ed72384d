/*
 * Plain mutable holder for one member's name, mobile number, member code, three Double balances, a
 * nested level object and a newVip string. Each setter stores its argument as given and each
 * getter returns the field. Nothing is checked, copied or defaulted, so every field stays null
 * until it is set.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class VipInfoVo {
    /**
     * 会员名称
     */
    private String vipName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 会员号
     */
    private String vipCode;
    /**
     * 累计积分 pointCurrent 累计成长值 growthCurrent  沉淀 depositCurrent
     */
    private Double pointCurrent;
    /**
     * The balances are boxed Doubles, so a caller that unboxes them must handle null first.
     */
    private Double growthCurrent;
    private Double depositCurrent;
    /**
     * The level object is kept by reference, so later changes to it show through this holder.
     */
    private VipLevelVo vipLevel;
    private String newVip;
    /**
     * 赋值
     */
    public void setDepositCurrent(Double depositCurrent) {
        this.depositCurrent = depositCurrent;
    }

    public void setGrowthCurrent(Double growthCurrent) {
        this.growthCurrent = growthCurrent;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewVip(String newVip) {
        this.newVip = newVip;
    }

    public void setPointCurrent(Double pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipLevel(VipLevelVo vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * 读取属性
     */
    public String getNewVip() {
        return newVip;
    }

    public String getVipName() {
        return vipName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVipCode() {
        return vipCode;
    }

    public Double getPointCurrent() {
        return pointCurrent;
    }

    public Double getGrowthCurrent() {
        return growthCurrent;
    }

    public Double getDepositCurrent() {
        return depositCurrent;
    }

    public VipLevelVo getVipLevel() {
        return vipLevel;
    }
}
