/*
 * Carries one IC card payment's card number, amounts and refund flag, with Lombok generating
 * accessors, equals and hashCode.
 */
package com.zaldarel.szpos.services.paysvc.wfj.vo;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class WfjICCardPayVO {
    private String cardNo;
    private BigDecimal payFee;
    private BigDecimal balance;
    private boolean refundFlag = false;
}
