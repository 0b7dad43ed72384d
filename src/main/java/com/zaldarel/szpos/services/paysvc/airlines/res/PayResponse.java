package com.zaldarel.szpos.services.paysvc.airlines.res;

import lombok.Data;

/**
 * 消费返回报文
 */
@Data
public class PayResponse extends BaseRes{
    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * 支付订单号
     */
    private String payOrderNo;
}
