package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class VipInfoVisibleVO {

    public boolean showName;         // 显示 姓名
    public boolean showTel;          // 显示 电话
    public boolean showBalance;      // 显示 余额
    public boolean showGrthValue;    // 显示 成长值
    public boolean showCardNo;       // 显示 卡号
    public boolean showScore;        // 显示 积分 数值
    public boolean showLevel;        // 显示 等级
    public boolean showCoupon;       // 显示 优惠券
    public boolean showRfm;          // 显示 模型
    public boolean showTags;         // 显示 标签

    /**
     * Ten flags in field order. Swapped arguments still compile but toggle the wrong item.
     */
    public VipInfoVisibleVO(boolean showName, boolean showTel, boolean showBalance, boolean showGrthValue, boolean showCardNo, boolean showScore, boolean showLevel, boolean showCoupon, boolean showRfm, boolean showTags) {
        this.showName = showName;
        this.showTel = showTel;
        this.showBalance = showBalance;
        this.showGrthValue = showGrthValue;
        this.showCardNo = showCardNo;
        this.showScore = showScore;
        this.showLevel = showLevel;
        this.showCoupon = showCoupon;
        this.showRfm = showRfm;
        this.showTags = showTags;
    }

    // 默认全部显示，除模型 标签外
    public VipInfoVisibleVO() {
        this.showName = true;       // 显示 姓名
        this.showTel = true;        // 显示 电话
        this.showBalance = true;    // 显示 余额
        this.showGrthValue = true;  // 显示 成长值
        this.showCardNo = true;     // 显示 卡号
        this.showScore = true;      // 显示 积分 数值
        this.showLevel = true;      // 显示 等级
        this.showCoupon = true;     // 显示 优惠券
        // Model and tags start hidden, unlike the other eight items.
        this.showRfm = false;        // 显示 模型
        this.showTags = false;       // 显示 标签

    }

    // 统一设置全部项是否显示
    public void setVisibleItem(boolean isVisible) {
        // Applies to all ten items, model and tags included, so setVisibleItem(true) shows more
        // than the no-arg constructor.
        this.showName = isVisible;
        this.showTel = isVisible;
        this.showBalance = isVisible;
        this.showCardNo = isVisible;
        this.showScore = isVisible;
        this.showLevel = isVisible;
        this.showCoupon = isVisible;
        this.showRfm = isVisible;
        this.showTags = isVisible;
        this.showGrthValue = isVisible;
    }
}
