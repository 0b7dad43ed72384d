package com.zaldarel.szpos.services.paysvc.hmq.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * @description: 关闭订单请求
 */
@Data
public class HmqCloseOrderReq {

    /**
     * 商户订单号
     */
    @JSONField(name = "out_trade_no")
    private String outTradeNo;

    /**
     * 响应的TradeID
     */
    @JSONField(name = "trade_id")
    private String tradeId;

    /**
     * 随机字符串
     */
    @JSONField(name = "nonce_str")
    private String nonceStr;

    /**
     * 版本号
     */
    @JSONField(name = "version")
    private String version;

}
