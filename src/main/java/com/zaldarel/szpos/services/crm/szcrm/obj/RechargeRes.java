/*
 * Response to a recharge request, giving the bill number, amounts, new balance, status, receipt
 * text and presents.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Data;

@Data
public class RechargeRes extends BaseRes {
    private String billNo;//订单号
    private Double rechargeAmount;//充值金额
    private Double actualFee;//实际金额
    private Double discFee;//优惠金额
    private Double depositCurrent;//余额
    private String orderStatus;//订单状态
    private String receiptContent;//打印信息
    private List<PresentVo> presentList;//赠送列表
}
