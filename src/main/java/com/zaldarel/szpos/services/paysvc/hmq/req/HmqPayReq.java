/*
 * Holds the fields of a payment-code (micropay) request as a Lombok @Data bean, so every field
 * gets a getter and setter; fastjson writes each field under the key given in its @JSONField name,
 * and @HmqAPI pairs the class with HmqPayRes as its response type and "/micropay" as its path.
 */
package com.zaldarel.szpos.services.paysvc.hmq.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.hmq.api.HmqAPI;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqPayRes;
import lombok.Data;

/**
 * 付款码支付参数
 */

@Data
@HmqAPI(type = HmqPayRes.class, value = "/micropay")
public class HmqPayReq extends HmqBaseReq {

    @JSONField(name = "appid")
    private String appid;                 //业务id
    @JSONField(name = "sign")
    private String sign;                 //签名
    /**
     * The total amount is a Long, while discountableAmount below is an Integer, so the
     * discountable part is limited to the int range.
     */
    @JSONField(name = "total_amount")
    private Long totalAmount;             //订单总金额
    @JSONField(name = "discountable_amount")
    private Integer discountableAmount;   //可打折金额
    @JSONField(name = "discount_coupon")
    private String discountCoupon;        //单品优惠
    @JSONField(name = "body")
    private String body;                  //订单标题或描述
    @JSONField(name = "detail")
    private String detail;                //订单详情
    @JSONField(name = "auth_code")
    private String authCode;              //授权码
    @JSONField(name ="attach")
    private String attach;                //附加参数
    @JSONField(name = "pay_type")
    private Integer payType;              //支付类型
    @JSONField(name = "nonce_str")
    private String nonceStr;              //随机字符串
    @JSONField(name = "out_trade_no")
    private String outTradeNo;            //商户订单号
    @JSONField(name = "version")
    private String version;               //接口版本号
    @JSONField(name = "openid")
    private String openid;                //支付后推送到此openid
    @JSONField(name = "note")
    private String note;                //备注
    @JSONField(name ="deviceNum")
    private String deviceNum;             //终端设备号
    @JSONField(name ="deviceType")
    private String deviceType;            //终端设备型号
    @JSONField(name ="modelNum")
    private String modelNum;              //终端设备编号
    @JSONField(name ="manufacturer")
    private String manufacturer;          //厂商编号
    @JSONField(name ="deviceIp")
    private String deviceIp;              //终端设备ip
    @JSONField(name ="deviceMac")
    private String deviceMac;             //设备Mac地址
    /**
     * An Integer flag; the commission details travel separately as a string in ledgerContent.
     */
    @JSONField(name = "ledgerType")
    private Integer ledgerType;              //是否需要分佣
    @JSONField(name = "ledgerContent")
    private String ledgerContent;              //分佣信息

}
