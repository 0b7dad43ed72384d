/*
 * Carries a refund request as a Lombok @Data bean whose fields fastjson writes under their
 * @JSONField names; @HmqAPI pairs it with HmqRefundRes as its response type and "/refund" as its
 * path.
 */
package com.zaldarel.szpos.services.paysvc.hmq.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.hmq.api.HmqAPI;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqRefundRes;
import lombok.Data;

/**
 * 退款参数
 */
@Data
@HmqAPI(type = HmqRefundRes.class, value = "/refund")
public class HmqRefundReq extends HmqBaseReq {

    @JSONField(name = "refund_fee")
    private Long refundFee;    //退款金额
    /**
     * Two identifiers for the order being refunded are offered here, the merchant's own order
     * number and the platform's trade id, each mapped to its own key.
     */
    @JSONField(name = "out_trade_no")
    private String outTradeNo;    //商户订单号
    @JSONField(name = "trade_id")
    private String tradeId;    //平台订单ID
    @JSONField(name = "out_refund_no")
    private String outRefundNo;   //退款单号
    @JSONField(name = "nonce_str")
    private String nonceStr;                    //随机字符串
    @JSONField(name = "version")
    private String version;                     //接口版本号
    @JSONField(name = "openid")
    private String openid;                      //支付后推送到此openid
    @JSONField(name = "deviceNum")
    private String deviceNum;                   //终端设备号
    @JSONField(name = "deviceType")
    private String deviceType;                  //终端设备型号
    @JSONField(name = "modelNum")
    private String modelNum;                    //终端设备编号
    @JSONField(name = "manufacturer")
    private String manufacturer;                //厂商编号
    @JSONField(name = "deviceIp")
    private String deviceIp;                    //终端设备ip
    @JSONField(name = "deviceMac")
    private String deviceMac;                   //设备Mac地址
    /**
     * Only the split content is carried; unlike the payment request, this class has no ledgerType
     * flag.
     */
    @JSONField(name = "ledgerContent")
    private String ledgerContent;                  //分账信息

}
