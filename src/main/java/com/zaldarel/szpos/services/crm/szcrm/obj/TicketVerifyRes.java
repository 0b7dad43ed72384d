package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;
import java.util.List;

/**
 * 优惠券核销返回结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class TicketVerifyRes extends BaseRes {
    /**
     * 券分类
     */
    private String ticketType;
    /**
     * 可使用券面额
     */
    private Double useTicketAmount;
    /**
     * 券面额
     */
    private Double ticketAmount;
    /**
     * 折扣券折扣
     */
    private Integer discRate;
    /**
     * 折扣券优惠金额上限
     */
    private Double maxDiscAmount;
    /**
     * 券号
     */
    private String ticketNo;
    /**
     * 券名称
     */
    private String ticketName;
    /**
     * 券使用限制
     */
    private Double targetAmount;
    /**
     * 开始时间
     */
    private Date beginDate;
    /**
     * 结束时间
     */
    private Date endDate;

    /**
     * 订单号
     */
    private String billNo;

    /**
     * 目标订单金额
     */
    private Double saleAmount;
    /**
     * 券模板数据
     */
    private TicketTemplateVO ticketTemplate;
    /**
     * 命中策略的商品Sku
     */
    private List<SkuVo> verifiedSkuList;
    /**
     * 禁用支付方式
     */
    private List<String> disabledPayCodes;
    /**
     * 业务类型码描述
     */
    private String businessTypeDesc;
}
