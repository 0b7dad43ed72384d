/*
 * Response holding the receipt text returned for a recharge bill.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RechargeReceiptRes extends BaseRes {
    private String receiptContent;
}
