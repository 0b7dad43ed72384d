/*
 * Holds the refund bill number and request sequence returned after a service refund.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class VipServiceRefundRes extends BaseRes {
    private String billNo;//bill_no	退货单据编号	32
    private String reqSeq;//request_sequence	退货申请流水号	32
}
