/*
 * Carries the same four values as RechargeRefundableRes, but types them as a boolean flag and
 * BigDecimal amounts; Lombok generates accessors, toString and equality.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@EqualsAndHashCode
@ToString
@Setter
@Getter
public class RechargeRefundableVO implements Serializable {
    private boolean refundable;
    private String reason;
    private BigDecimal refundableAmount;
    private BigDecimal refundableDiscAmount;
}
