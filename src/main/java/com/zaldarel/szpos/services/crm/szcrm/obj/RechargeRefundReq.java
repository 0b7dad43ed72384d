/*
 * Request to refund a recharge bill, carrying the original bill number, refund amount, one or more
 * payment methods and the cashier. @API pairs it with RechargeRefundRes under recharge_refund, and
 * setters return this for chaining.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.List;

@API(type= RechargeRefundRes.class, value = "recharge_refund")
@EqualsAndHashCode(callSuper = false)
@ToString
@Accessors(chain=true)
@Data
public class RechargeRefundReq extends BaseReq {

    private String oriBillNo;

    /**
     * 退款流水号
     */
    private String outBillNo;

    private Double refundFee;

    /**
     * 退款支付方式支持多种
     */
    private List<PayVo> payList;

    /**
     * 收银员code
     */
    private String cashUserCode;

    /**
     * 收银员name
     */
    private String cashUserName;

    /**
     * 退款备注
     */
    private String remark;

}
