/*
 * Pairs an order number with a Consts.RefundTypeEnum refund type; Lombok adds accessors and
 * constructors.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.utils.Consts;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 退款信息对象
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderRefundParamVO {
    private String orderNo;
    private Consts.RefundTypeEnum refundType;
}
