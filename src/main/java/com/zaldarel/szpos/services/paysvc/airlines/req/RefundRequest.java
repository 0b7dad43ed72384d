package com.zaldarel.szpos.services.paysvc.airlines.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.paysvc.airlines.res.RefundResponse;

import lombok.Data;

/**
 * 退款
 */
@Data
@API(type = RefundResponse.class, value = "/pay/shop/cancel")
public class RefundRequest extends BaseReq {
    /**
     * 支付订单号 与商户订单号必填一个
     */
    private String payOrderNo;
    /**
     * 商户系统订单号 与支付订单号必填一个
     */
    private String mchOrderNo;
}
