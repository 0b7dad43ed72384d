/*
 * Request for the receipt of one recharge bill, identified by billNo; @API pairs it with
 * RechargeReceiptRes under query_recharge_receipt.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@API(type = RechargeReceiptRes.class, value = "query_recharge_receipt")
@Data
@Accessors(chain = true)
@ToString
public class RechargeReceiptReq extends BaseReq{
    private String billNo;
}
