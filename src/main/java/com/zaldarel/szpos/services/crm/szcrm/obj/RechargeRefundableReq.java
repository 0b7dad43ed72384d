/*
 * Query keyed only by the original recharge bill number. @API pairs it with RechargeRefundableRes
 * under query_recharge_refundable_fee, and setters chain.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@API(type= RechargeRefundableRes.class, value = "query_recharge_refundable_fee")
@EqualsAndHashCode(callSuper = false)
@ToString
@Accessors(chain=true)
@Data
public class RechargeRefundableReq extends BaseReq {

    private String oriBillNo;
}
