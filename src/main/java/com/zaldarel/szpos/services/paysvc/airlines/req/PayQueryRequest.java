package com.zaldarel.szpos.services.paysvc.airlines.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.paysvc.airlines.res.PayQueryResponse;

import lombok.Data;

/**
 * 查询
 */
@Data
@API(type = PayQueryResponse.class, value = "/pay/shop/query")
public class PayQueryRequest extends BaseReq {
    /**
     * 支付订单号
     */
    private String payOrderNo;
    /**
     * 商户系统订单号
     */
    private String mchOrderNo;
}
