package com.zaldarel.szpos.services.paysvc.umspay.req;

import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsPayRes;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 支付请求参数
 */
@Data
@UmsAPI(value = "/pay", type = UmsPayRes.class)
public class UmsPayReq extends UmsBaseReq {

    /**
     * 交易金额
     */
    private long transactionAmount;

    /**
     * 交易币种 156
     */
    private String transactionCurrencyCode;

    /**
     * 商户订单号
     */
    private String merchantOrderId;

    /**
     * 备注
     */
    private String merchantRemark;

    /**
     * 支付方式: 分期-0100,京东白条-0101,花呗分期-0110
     * 扫码: 微信:SAO0101,微信JSAPI:SAO0102,支付宝:SAO0201,支付宝JSAPI:SAO0203
     * B扫C 银联二维码:BSC0401,微信:BSC0101,支付宝:BSC0201,京东支付:BSC0301,
     * 银联在线:PAY0402,银联被扫:PAY0401,手Q钱包:PAY0305
     */
    private String payMode;

    /**
     * 支付方式
     * 1、EBPAY代表翼支付，有⼿Q請⽤此方式
     */
    private String payCode;

    /**
     * 03为apponlinecode,01为h5,02为微信公众号,34为小程序
     */
    private String deviceType;

    /**
     * 系统流水号
     */
    private String systemTraceNum;

    /**
     * 分期时必填。
     */
    private List<Goods> goods;

    /**
     * 京东小白生成订单接⼝返回的 extInfo，⾏业分期⽆需填写
     */
    private String srcReserved;

    /**
     * 便利店门店标识
     */
    private String storeId;

    /**
     * 是否限制信⽤卡。默认false，true代表不允许信⽤卡⽀付,仅限京东分期/花呗分期
     */
    private Boolean limitCreditCard;

    /**
     * 操作员
     */
    private String operatorId;

    /**
     * 业务标识符
     */
    private String bizIdentifier;

    /**
     * 固定参数 goodsTag
     */
    private String goodsTag;

    /**
     * 是否使⽤渠道费减免 1 是，默认 0 否
     */
    private String installmentFlag;

    /**
     * 分期期数。fenqi * 分期品牌为京东分期和花呗分期，可选择期数为3、6、12；
     * 分期品牌为招⾏分期时，可选择期数为 3、6、12、18、24
     */
    private Integer installmentNumber;

    /**
     * Holds the industry-specific parameters, grouped so they can be left null together when the
     * payment needs none of them.
     */
    private RetCommParams retCommParams;

    private String transChnl;

    /**
     * 互联网分期是否运营商补贴，Y 代表是，N 代表否
     */
    private String thirdPartyInstallSubsFlag;

    /**
     * 分期费率
     */
    private String feeRatio;

    /**
     * 渠道费补贴金额
     */
    private String costSubsidy;

    /**
     * 微信/支付宝/小程序subAppId
     */
    private String subAppId;

    /**
     * 微信JSAPI 必填
     */
    private String serialNum;

    /**
     * 微信JSAPI 必填 加密后的随机数
     */
    private String encryptRandNum;

    /**
     * 微信JSAPI 必填 微信 url 编码后的 secretText
     */
    private String secretText;

    /**
     * 微信JSAPI 需要添加微信公众号的app版本号
     */
    private String appVersion;

    /**
     * 经度 非必填
     */
    private String longitude;

    /**
     * 纬度 非必填
     */
    private String latitude;

    /**
     * 网络许可证，非必填
     */
    private String networkLicense;

    /**
     * ip
     */
    private String ip;

    /**
     * 姓名 非必填，当交易品牌为行业分期,且需要支持多业务时，此字段必填
     */
    private String name;

    /**
     * 手机号 非必填，当交易品牌为行业分期,且需要支持多业务时，此字段必填
     */
    private String mobile;

    /**
     * 证件类型 非必填，当交易品牌为行业分期,且需要支持多业务时，此字段必填
     */
    private String certType;

    /**
     * 证件号 非必填，当交易品牌为行业分期,且需要支持多业务时，此字段必填
     */
    private String certNo;

    /**
     * 出资⽅ 非必填 0:个⼈，1:商户, 默认0, 互联网分期使⽤
     */
    private String fixBuyer;

    /**
     * 交互渠道 01:兼容 02:PC/mweb 03:APP/onlineApp 01:指兼容数据，
     * 此渠道会将商户号申请的全部支付方式返回，包括 APP/mwebURL,未所⻅即所得；
     * 02:指 PC/Mwebtarget ⽀付链接；03:指AppData 数据。
     */
    private String targetChnl;

    /**
     * 调⽤方式
     */
    private String invocationMode;

    /**
     * 商品信息描述 长度不能大于128个字节（消费无此⻓度限制）
     */
    private String orderDesc;

    /**
     * 预留字段
     */
    private String pwdEnc;
    /**
     * 预留字段
     */
    private String pwdTransKeyEnc;
    /**
     * 花呗分摊比例，花呗付：京东白条付=charge：credit，eg:20：80
     */
    private String creditFeeRatio;
    /**
     * 花呗返回账户金额，单位：分
     */
    private String acctAmt;
    /**
     * 便利店收货的地址
     */
    private String location;
    /**
     * 折扣码
     */
    private String discountCode;
    /**
     * 花呗分期
     */
    private List<Map<String, Object>> promoParams;

    /**
     * 5 为电器以旧换新，默认为空
     */
    private String electricalEquipmentCatEq;

    @Data
    public static class RetCommParams {
        private String foodOrderType; // 餐饮-01/非餐饮-02
        private String eduSchoolId; // 用户需要缴费的学校编号
        private String eduScene; // 缴费类型代码
        private String parkId; // 停⻋场编号
        private String vehicleNo; // 停⻋卡编号
    }

    @Data
    public static class Goods {
        private String goodsId;

        private String goodsName;

        /**
         * The numeric fields in Goods are boxed, so an unset value stays null instead of
         * defaulting to 0 as an int would.
         */
        private Integer quantity;

        private Integer price;

        private String goodsCategory;

        private String body;

        private Integer discount;
    }

}
