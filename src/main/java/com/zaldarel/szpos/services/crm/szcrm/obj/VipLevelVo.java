/*
 * Plain mutable holder for one membership level: code, name, grade, type, picture, price grade,
 * enable flag, target growth and end time. Each setter stores its argument and each getter returns
 * the field directly. Nothing is validated, so all fields are null until set.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.Date;

public class VipLevelVo {
    /**
     * 等级代码
     */
    private String levelCode;
    /**
     * 等级名称
     */
    private String levelName;
    /**
     * 等级
     */
    private String levelGrade;
    /**
     * 等级类型
     */
    private Integer levelType;
    /**
     * 等级图标
     */
    private String levelPic;
    /**
     * 会员价档次
     */
    private String vipPricGrade;
    /**
     * 是否生效
     */
    private String enable;
    /**
     * 目标成长值
     */
    private Double targetGrowth;
    /**
     * 有效期
     */
    private Date endTime;
    /**
     * 赋值
     */
    public void setEnable(String enable) {
        // The enable flag is a String, so any value is accepted and no default is applied.
        this.enable = enable;
    }

    public void setEndTime(Date endTime) {
        // The Date is kept by reference, not copied, so changing the Date passed in, or the one
        // the getter returns, changes this level.
        this.endTime = endTime;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelGrade(String levelGrade) {
        this.levelGrade = levelGrade;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    /**
     * levelType and targetGrowth are boxed, so unboxing either before it is set throws
     * NullPointerException.
     */
    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    public void setTargetGrowth(Double targetGrowth) {
        this.targetGrowth = targetGrowth;
    }

    public void setVipPricGrade(String vipPricGrade) {
        this.vipPricGrade = vipPricGrade;
    }

    /**
     * 读取属性
     */
    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelGrade() {
        return levelGrade;
    }

    public Integer getLevelType() {
        return levelType;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public String getVipPricGrade() {
        return vipPricGrade;
    }

    public Double getTargetGrowth() {
        return targetGrowth;
    }

    public String getEnable() {
        return enable;
    }

    public Date getEndTime() {
        return endTime;
    }

}
