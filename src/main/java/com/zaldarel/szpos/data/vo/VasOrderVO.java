/*
 * Carries one value-added-service order record: order identifiers, store and cashier details,
 * member data, money amounts, status flags and the source order for returns. It only holds data,
 * and Lombok generates every accessor. Money amounts are kept as text, so callers must parse them
 * before doing any arithmetic.
 */
package com.zaldarel.szpos.data.vo;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Because accessors are chained, each generated setter returns this, so fields can be filled in
 * one expression such as new VasOrderVO().setOrderNo(no).setStatus(s).
 */
@Getter
@Setter
@Accessors(chain = true)
public class VasOrderVO {
    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 机构号
     */
    private String orgCode;
    /**
     * 门店号
     */
    private String posNo;
    /**
     * 全扫后快商通
     */
    private String erpPosNo;
    /**
     * 全扫单否
     */
    private String transType;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 调用方
     */
    private String vasCode;
    /**
     * 调用方名称
     */
    private String vasCodeName;

    /**
     * 收银员id
     */
    private String casherId;
    /**
     * 收银员编号
     */
    private String casherCode;
    /**
     * 收银员
     */
    private String casherName;
    /**
     * 营业日期
     */
    private String billDate;
    /**
     * 交易日期
     */
    private Date saleTime;
    /**
     * 会员卡号
     */
    private String vipCard;
    /**
     * 会员手机号
     */
    private String vipMobile;
    /**
     * 交易总金额
     */
    private String totalFee;
    /**
     * 应收金额
     */
    private String actualFee;
    /**
     * 实收金额
     */
    private String payFee;
    /**
     * 找零
     */
    private String chgFee;
    /**
     * 优惠金额
     */
    private String discFee;
    /**
     * 会员积分
     */
    private Double point;
    /**
     * These three status fields are free strings, and this class checks no allowed values.
     */
    private String wztStatus;
    private String wjfStatus;
    private String status;

    /**
     * 原交易单号
     */
    private String sourceOrderNo;
    /**
     * 员工号
     */
    private String workNo;
    /**
     * 简短描述
     */
    private String remark;
    /**
     * 返回消息
     */
    private String msg;
    /**
     * 支付成功数组
     */
    private String vasPayList;


}
