/*
 * Response to the summary query, adding three BigDecimal amount totals to the BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RechargeQuerySummaryRes extends BaseRes{
    private BigDecimal presentAmount;
    private BigDecimal rechargeAmount;
    private BigDecimal actualFee;
}
