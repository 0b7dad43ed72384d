/*
 * Sales record sent to the CRM as the "trade_finish" call, with SendOrderRes as its reply. It
 * carries bill numbers, cashier and till data, amounts as Double values, and the SKU, payment and
 * coupon-number lists. The chained setters let a caller build it in one expression.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * fastjson writes saleTime in yyyy-MM-dd HH:mm:ss form. needPresentList is the text "true" or
 * "false" rather than a boolean, and extension holds raw JSON text.
 */
@Getter
@Setter
@Accessors(chain = true)
@API(type = SendOrderRes.class, value = "trade_finish")
public class SendOrderReq extends BaseReq {
    /**
     * 外部单号
     */
    private String outBillNo;
    /**
     * 原单号
     */
    private String oriBillNo;
    /**
     * 来源
     */
    private String orderSrc;
    /**
     * 业务编码交易类型
     */
    private String bizType;
    /**
     * 融合订单号
     */
    private String unitiveCode;
    /**
     * 小票前缀
     */
    private String posNo;
    /**
     * 收银员编码
     */
    private String cashUserCode;
    /**
     * 收银员名称
     */
    private String cashUserName;
    /**
     * 订单生成时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    /**
     * 商品总金额
     */
    private Double totalFee;
    /**
     * 折扣（优惠）
     */
    private Double discFee;
    /**
     * 实收金额
     */
    private Double actualFee;
    /**
     * 支付金额
     */
    private Double payFee;
    /**
     * 找零
     */
    private Double changeFee;
    /**
     * 销售数量
     */
    private Double saleCount;
    /**
     * 积分
     */
    private Double point;
    /**
     * 单据备注
     */
    private String remark;
    /**
     * sku 列表
     */
    private List<SkuVo> skuList;
    /**
     * 支付列表
     */
    private List<PayVo> payList;
    /**
     * 礼券号码列表
     */
    private List<String> ticketNoList;
    /**
     * 是否需要赠送：true/false
     */
    private String needPresentList;
    /**
     * 扩展字段 json
     */
    private String extension;
}
