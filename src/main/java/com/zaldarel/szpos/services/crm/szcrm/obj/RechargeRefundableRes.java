/*
 * Answer to the refundable query: a string flag, a reason, and the amount and discount amount as
 * Double.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class RechargeRefundableRes extends BaseRes {

    private String reason;

    private String refundable;

    private Double refundableAmount;

    private Double refundableDiscAmount;
}
