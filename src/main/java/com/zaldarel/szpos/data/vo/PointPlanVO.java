/*
 * Describes a point exchange plan: an operation id, its name and the points it needs. The fastjson
 * annotations map the JSON keys "accountID" and "accountName", and read points from either
 * "points" or "accountPoint" through BigDecimalDeserializer. The setters return this so that they
 * can be chained.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 积分兑换方案vo
 */
public class PointPlanVO implements Serializable {

    /**
     * 积分操作id
     */
    @JSONField(name = "accountID")
    private String accountId;

    /**
     * 积分操作名称
     */
    @JSONField(name = "accountName")
    private String accountName;

    /**
     * 兑换所需积分
     */
    @JSONField(name = "points", alternateNames = {"points", "accountPoint"}, deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal points;

    /**
     * Returning this lets a plan be built in one expression, for example new
     * PointPlanVO().setAccountId(id).setPoints(points).
     */
    public PointPlanVO setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public PointPlanVO setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public PointPlanVO setPoints(BigDecimal points) {
        this.points = points;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public BigDecimal getPoints() {
        return points;
    }
}
