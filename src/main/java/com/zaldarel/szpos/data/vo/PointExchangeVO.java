/*
 * Carries the data for one point exchange of gifts: the member, the plan id, a remark, the gift
 * lines, the exchange date and an earlier bill number. Every member is a plain field read and
 * written through getters and setters, with no checks, defaults or JSON annotations.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.data.crmvo.VipVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 积分兑换vo
 */
public class PointExchangeVO implements Serializable {

    /**
     * 兑换赠品时的vip
     */
    private VipVO vip;

    /**
     * 兑换方案id
     */
    private String planId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 赠品列表
     */
    private List<PointExchangePluVO> giftList;

    /**
     * 兑换日期
     */
    private Date changeDate;

    /**
     * 旧积分兑换单号
     */
    private String oldBillNo;

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getGiftList.
     */
    public void setGiftList(List<PointExchangePluVO> giftList) {
        this.giftList = giftList;
    }

    public void setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVip(VipVO vip) {
        this.vip = vip;
    }

    public VipVO getVip() {
        return vip;
    }

    public String getPlanId() {
        return planId;
    }

    public String getRemark() {
        return remark;
    }

    public List<PointExchangePluVO> getGiftList() {
        return giftList;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }
}
