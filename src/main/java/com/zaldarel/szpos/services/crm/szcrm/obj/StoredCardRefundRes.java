/*
 * Response for both deposit_refund and deposit_pay_refund_query requests; Lombok @Data generates
 * its accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class StoredCardRefundRes extends BaseRes {
    private Double refundFee;
    private String billNo;
    private String reqSeq;
    private Double depositCurrent;
    private Double subtractDiscAmount;
}
