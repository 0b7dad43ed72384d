package com.zaldarel.szpos.services.paysvc.hmq.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 退款应答，code 为 "0" 表示退款成功
 */
@Data
public class HmqRefundRes {
    @JSONField(name = "code")
    private String code;                  //返回码
    @JSONField(name = "err_msg")
    private String errMsg;                //错误信息
    @JSONField(name = "pay_type")
    private Integer payType;              //支付类型
    @JSONField(name = "haipay_refund_id")
    private String haipayRefundId;        //平台退款单号
}
