/*
 * Response with recharge totals (recharge and refund counts; recharged, present and actual
 * amounts) plus a per-payment-type breakdown; equality ignores BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RechargeSummaryRes extends BaseRes {
    private Integer rechargeCount;
    private Integer refundCount;
    private BigDecimal rechargeAmount;
    private BigDecimal presentAmount;
    private BigDecimal actualFee;
    private List<PayVo> payTypeDetails;
}
