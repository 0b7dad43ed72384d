/*
 * Member recharge request; @API pairs it with the RechargeRes response and the name save_recharge.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = RechargeRes.class, value = "save_recharge")
public class RechargeReq extends BaseReq {
    private String unitiveCode;//会员卡号
    private Double rechargeAmount;//充值金额
    private String outBillNo;//外部单号
    private String isPaid;//是否已支付 0 否; 1 是
    private List<PayVo> payList;//支付列表
    private String orderSrc;//订单来源
    private String authCode;//二维码信息
    private String operator;//操作人
}
