/*
 * Result of a recharge refund: the refunded amount, the bill number and the receipt text; equality
 * ignores BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class RechargeRefundRes extends BaseRes {

    private Double refundFee;

    private String billNo;

    private String receiptContent;
}
