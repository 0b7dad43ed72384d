package com.zaldarel.szpos.services.paysvc.airlines.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.paysvc.airlines.res.PayResponse;

import lombok.Data;

/**
 * 收银消费
 */
@Data
@API(type = PayResponse.class, value = "/pay/code/pay")
public class PayRequest extends BaseReq {
    /**
     * 支付编码 必填
     */
    private String payCode;
    /**
     * 商户系统订单号 必填
     */
    private String mchOrderNo;
    /**
     * 支付申请金额 整数必填
     */
    private Integer amount;
    /**
     * 交易时间 13位时间戳 必填
     */
    private Long txTime;
    /**
     * 交易结果通知地址 字符串长度100 否
     */
    private String notifyUrl;
    /**
     * 单位毫秒 否
     */
    private Long expiredTime;
    /**
     * 默认为1.0版本。 默认可不填
     */
    private String version = "1.0";
}
