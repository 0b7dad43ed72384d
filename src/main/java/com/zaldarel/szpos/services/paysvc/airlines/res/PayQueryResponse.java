package com.zaldarel.szpos.services.paysvc.airlines.res;

import lombok.Data;

/**
 * 查询订单返回报文
 */
@Data
public class PayQueryResponse extends BaseRes{
    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * 支付订单号
     */
    private String payOrderNo;
    /**
     * 商户唯一订单号
     */
    private String mchOrderNo;
    /**
     * 实际支付金额
     */
    private Long applyPayAmount;
}
