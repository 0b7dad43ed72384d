package com.zaldarel.szpos.services.paysvc.hmq.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 付款码支付应答，code 为 "0" 表示请求成功，交易结果看 trade_state
 */
@Data
public class HmqPayRes {
    @JSONField(name = "code")
    private String code;                  //返回码
    @JSONField(name = "err_msg")
    private String errMsg;                //错误信息
    @JSONField(name = "trade_state")
    private String tradeState;            //交易状态
    @JSONField(name = "pay_type")
    private Integer payType;              //支付类型
    @JSONField(name = "trade_id")
    private String tradeId;               //平台交易号
}
