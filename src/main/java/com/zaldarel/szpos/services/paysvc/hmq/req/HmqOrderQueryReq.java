package com.zaldarel.szpos.services.paysvc.hmq.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.hmq.api.HmqAPI;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqOrderQueryRes;
import lombok.Data;

/**
 * @description: 订单查询
 */
@Data
@HmqAPI(value = "/refresh", type = HmqOrderQueryRes.class)
public class HmqOrderQueryReq extends HmqBaseReq {
    /**
     * 商户AppID
     */
    @JSONField(name = "appid")
    private String appid;

    /**
     * 数字签名
     */
    @JSONField(name = "sign")
    private String sign;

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
