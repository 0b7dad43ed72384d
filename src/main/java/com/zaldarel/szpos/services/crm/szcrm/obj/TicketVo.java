/*
 * Carries one coupon as the CRM returns it: number, id, name, type, validity dates, face value,
 * discount rate, threshold, use count, source, marketing activity and print flag. Lombok generates
 * a getter and setter for every field, and the JSONField settings steer how fastjson reads and
 * writes them. beginDate and endDate use a date-only pattern, while ticketAmount and targetAmount
 * are read into BigDecimal through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Amount fields do not share one type: ticketAmount and targetAmount are BigDecimal, while
 * useTicketAmount, maxDiscAmount and singlePriceMax stay Strings with no conversion here.
 */
@Getter
@Setter
public class TicketVo implements Serializable {

    /**
     * 优惠券编号
     */
    private String ticketNo;
    /**
     * 优惠券ID
     */
    private Integer ticketId;
    /**
     * 优惠券名称
     */
    private String ticketName;
    /**
     * 优惠券类型
     */
    private String ticketType;
    /**
     * 券使用期始
     */
    @JSONField(format="yyyy-MM-dd")
    private Date beginDate;
    /**
     * 券使用期至
     */
    @JSONField(format="yyyy-MM-dd")
    private Date endDate;
    /**
     * 券面额,代金券优惠金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketAmount;
    /**
     * 折扣券折扣
     */
    private Integer discRate;
    /**
     * 券使用限制
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal targetAmount;
    /**
     * 次数券次数
     */
    private Integer count;
    /**
     * 优惠券来源
     */
    private String ticketSrc;
    /**
     * 使用券面额
     */
    private String useTicketAmount;
    /**
     * 折扣券优惠金额上限
     */
    private String maxDiscAmount;
    /**
     * 券拓展码
     */
    private String ticketCode;
    /**
     * 商品单品优惠上线
     */
    private String singlePriceMax;
    /**
     * 获得时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private String gainTime;
    /**
     * 营销活动主题
     */
    private String marketingTitle;
    /**
     * 营销活动编码
     */
    private String marketingCode;
    /**
     * 是否打印
     */
    private String isPrint;
    /**
     * 备注
     */
    private String remark;
}
