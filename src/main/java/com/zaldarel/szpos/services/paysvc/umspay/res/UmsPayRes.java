/*
 * Holds one decoded reply from the UMS payment service as a Lombok data object. It carries the
 * error code and message, transaction and settlement dates in short and full forms, order, paid
 * and discount amounts, third-party platform and buyer details, promotion and goods data, and card
 * and merchant codes. Goods entries reuse the request side's Goods type, so both directions share
 * one shape. The only logic is isSuccess, which reads errCode to say whether the call succeeded.
 */
package com.zaldarel.szpos.services.paysvc.umspay.res;

import com.zaldarel.szpos.services.paysvc.umspay.req.UmsPayReq;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so all of
 * them, card number and encrypted balance included, show up in toString output. Amount fields are
 * typed as Number, so equals compares them with Number.equals, which also checks the boxed type:
 * an Integer 100 and a Long 100 make two otherwise equal replies unequal. Adding a field widens
 * all of these generated methods.
 */
@Data
public class UmsPayRes {
    /**
     * 错误码
     */
    private String errCode;
    /**
     * 错误信息
     */
    private String errInfo;
    /**
     * 交易时间
     */
    private String transactionTime;
    /**
     * 交易日期（MMDD）
     */
    private String transactionDate;
    /**
     * 交易日期（YYYYMMDD）
     */
    private String transactionDateWithYear;
    /**
     * 清算日期（MMDD）
     */
    private String settlementDate;
    /**
     * 清算日期（YYYYMMDD）
     */
    private String settlementDateWithYear;
    /**
     * 系统检索参考号
     */
    private String retrievalRefNum;
    /**
     * 订单金额
     */
    private Number transactionAmount;
    /**
     * 用户实际支付金额
     */
    private Number actualTransactionAmount;
    /**
     * 实际支付金额
     */
    private Number amount;
    /**
     * 商户订单号
     */
    private String orderId;
    /**
     * 联合营销优惠说明
     */
    private String marketingAllianceDiscountInstruction;
    /**
     * 第三方优惠说明
     */
    private String thirdPartyDiscountInstruction;
    /**
     * 第三方平台名称
     */
    private String thirdPartyName;
    /**
     * 第三方买家账号ID
     */
    private String thirdPartyBuyerId;
    /**
     * 第三方买家用户名
     */
    private String thirdPartyBuyerUserName;
    /**
     * 第三方平台订单号
     */
    private String thirdPartyOrderId;
    /**
     * 第三方支付信息
     */
    private String thirdPartyPayInformation;
    /**
     * 总优惠金额
     */
    private Number totalDiscountAmount;
    /**
     * 优惠状态
     */
    private String discountStatus;
    /**
     * 优惠内容清单
     */
    private List<String> promotionList;
    /**
     * 接入渠道号
     */
    private String channelName;
    /**
     * 优惠ID
     */
    private String discountId;
    /**
     * 活动编号
     */
    private String eventNo;
    /**
     * 活动名称
     */
    private String eventName;
    /**
     * 活动类型
     */
    private String discountScope;
    /**
     * 优惠类型
     */
    private String discountType;
    /**
     * 活动优惠金额
     */
    private Number eventDiscountAmount;
    /**
     * 平台优惠金额
     */
    private Number platformDiscountAmount;
    /**
     * 商户优惠金额
     */
    private Number merchantDiscountAmount;
    /**
     * 第三方优惠金额
     */
    private Number thirdPartyDiscountAmount;
    /**
     * 第三方优惠详情
     */
    private String thirdPartyDiscountDetail;
    /**
     * 商品详细信息
     */
    private List<UmsPayReq.Goods> goodsList;
    /**
     * 商品ID
     */
    private String goodsId;
    /**
     * 单品优惠金额
     */
    private Number discountAmount;
    /**
     * 商品数量
     */
    private Number goodsNumber;
    /**
     * 商品单价
     */
    private Number goodsPrice;
    /**
     * 商品备注
     */
    private String goodsRemark;
    /**
     * 第三方原始优惠列表
     */
    private Object rawPromotionList;
    /**
     * 卡属性
     */
    private String cardAttr;
    /**
     * 商家补贴
     */
    private Number merchantAllowance;
    /**
     * 第三方补贴
     */
    private Number thirdPartyAllowance;
    /**
     * 第三方积分抵扣金额
     */
    private Number thirdPartyPointDiscountAmount;
    /**
     * 分期数
     */
    private Number installmentNumber;
    /**
     * 分期商家手续费比例
     */
    private Number installmentSellerPercent;
    /**
     * 商户名称
     */
    private String mchntName;
    /**
     * 转换商户编号
     */
    private String convMchntNo;
    /**
     * 转换终端编号
     */
    private String convTermNo;
    /**
     * 通道类型
     */
    private String chnlType;
    /**
     * 优惠金额
     */
    private String promotionAmt;
    /**
     * 收单机构号
     */
    private String acqInstCode;
    /**
     * 发卡机构号
     */
    private String issInstCode;
    /**
     * 银行卡号
     */
    private String bankCardNo;
    /**
     * 查询标识
     */
    private String queryFlag;
    /**
     * 用户号
     */
    private String userId;
    /**
     * 校验类型
     */
    private String verifyType;
    /**
     * 授权码
     */
    private String authorizationCode;
    /**
     * 银联卡卡券单号
     */
    private String upiQrcVoucherNum;
    /**
     * 加密余额
     */
    private String balanceAmtEnc;
    /**
     * 系统跟踪号
     */
    private String systemTraceNum;

    /**
     * 是否成功
     */
    public Boolean isSuccess() {
        // Calling equals on the literal instead of on errCode means a null errCode returns false
        // rather than throwing. Only the exact two-character code "00" counts as success; "0", "
        // 00" or any other code returns false. The boxed Boolean result is never null.
        return "00".equals(errCode);
    }
}
