/*
 * Serializable recharge result with the amounts of RechargeRes plus a remark.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data //实际充值结果
public class RechargeResultVO implements Serializable {
    /**
     * These amounts are BigDecimal whereas RechargeRes uses Double, so copying between them needs
     * a conversion.
     */
    private BigDecimal rechargeAmount;//充值金额
    private BigDecimal actualFee;//实际金额
    private BigDecimal discFee;//差价
    private BigDecimal depositCurrent;//余额
    private String orderStatus;//订单状态
    private String receiptContent;//打印信息
    private String remark;//备注
    private List<PresentVo> presentList;//赠送列表
}
