package com.zaldarel.szpos.services.paysvc.umspay.res;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. toString
 * therefore includes bankCardNo and thirdPartyBuyerUserName. The amounts are boxed Integer and
 * stay null when a field is absent, as refundedAmount is without a refund. Unboxing them to int
 * without a null check throws.
 */
@Data
public class UmsPayQueryRes {

    /**
     * 错误代码 00 为原始查询成功
     */
    private String errCode;

    /**
     * 错误信息
     */
    private String errInfo;

    /**
     * 原始交易状态  1-下单未支付 2-已支付 3-已全额退款 4-订单未全额退款，但是已被全额关闭
     */
    private String orderStatus;

    /**
     * 订单关闭时间 在订单的状态为3或4时有返回
     */
    private String orderCloseTime;

    /**
     * 银行卡号    全渠道中不返回，原路返回
     */
    private String bankCardNo;

    /**
     * 卡余额    全渠道中不返回，原路返回
     */
    private String balanceAmtEnc;

    /**
     * 查询标志 1：查本地订单 2：查发起方， 3：查银联。交易查询通过此标识判断返回数据来源
     */
    private String queryFlag;

    /**
     * 原始交易订单的交易请求发起日期
     */
    private String originalTransactionTime;

    /**
     * 原始交易订单的动账日期
     */
    private String originalSettlementDate;

    /**
     * 查询结果码   00-交易明细查询成功， 10-正在查询，请稍后， 其他-交易交易详细信息不存在
     */
    private String queryResCode;

    /**
     * 查询结果描述
     */
    private String queryResDesc;

    /**
     * 原始交易的交易码
     */
    private String originalPayCode;

    /**
     * 原始批次号
     */
    private String originalBatchNo;

    /**
     * 原始系统跟踪号
     */
    private String originalSystemTraceNum;

    /**
     * 原始检索参考号
     */
    private String originalRetrievalRefNum;

    /**
     * 原始金额 单位：分
     */
    private Integer originalTransactionAmount;

    /**
     * 原始商户订单号
     */
    private String merchantOrderId;

    /**
     * 原始商家订单号
     */
    private String orderId;

    /**
     * 原始交易订单已退款金额  单位：分  有退款的情况下才会返回此字段
     */
    private Integer refundedAmount;

    /**
     * 实付金额 单位：分
     */
    private Integer actualTransactionAmount;

    /**
     * 本单折扣后实付金额，单位：分
     */
    private Integer amount;

    /**
     * 营销联盟优惠折扣信息
     */
    private String marketingAllianceDiscountInstruction;

    /**
     * 第三方优惠折扣信息      第三方平台中的折扣信息，单笔订单中的所有优惠（第三方平台中的总折扣、微信卡券优惠、支付宝卡券优惠等等）
     */
    private String thirdPartyDiscountInstruction;

    /**
     * 第三方名称 （ALIPAY、WECHATPAY）
     */
    private String thirdPartyName;

    /**
     * 第三方付款人ID
     */
    private String thirdPartyBuyerId;

    /**
     * 第三方付款人姓名
     */
    private String thirdPartyBuyerUserName;

    /**
     * 第三方订单号
     */
    private String thirdPartyOrderId;

    /**
     * 第三方标识
     */
    private String thirdPartyPayInformation;

    /**
     *本单对应折扣后的总优惠
     */
    private Integer totalDiscountAmount;

    /**
     * 优惠状态 0:未优惠或渠道优惠 1:有优惠  只有有优惠信息时才返回
     */
    private Integer discountStatus;

    /**
     * 优惠营销基金套餐ID 有优惠信息时的存在营销联盟优惠金额时才返回
     */
    private List<String> promotionList;

    /**
     *  第三方检查优惠渠道 WECHATCARD(微信卡), ALIPAYCARD（支付宝卡）,ALIPAYOTHERS（支付宝其它优惠方式） 有优惠信息时才返回
     */
    private String channelName;

    /**
     * 优惠ID
     */
    private String discountId;

    /**
     * 事件编号
     */
    private String eventNo;

    /**
     * 事件名称
     */
    private String eventName;

    /**
     * 优惠范围 0平台  1商家
     */
    private String discountScope;

    /**
     * 代金券类型 0：金额（单位分）  1:包含条件
     */
    private String discountType;

    /**
     * 事件优惠金额
     */
    private Integer eventDiscountAmount;

    /**
     * 平台优惠金额
     */
    private Integer platformDiscountAmount;

    /**
     * 商家优惠金额 商家对某一订单参加一些活动或者满减优惠
     */
    private Integer merchantDiscountAmount;

    /**
     * 第三方优惠金额
     */
    private Integer thirdPartyDiscountAmount;

    /**
     * 第三方优惠明细
     */
    private String thirdPartyDiscountDetail;

    /**
     * 商品列表
     */
    private List<Goods> goodsList;

    /**
     * 商家让利金额
     */
    private Integer merchantAllowance;

    /**
     * 第三方让利后渠道优惠金额
     */
    private Integer thirdPartyAllowance;

    /**
     * 第三方积分折扣
     */
    private Integer thirdPartyPointDiscountAmount;

    /**
     * 商户名称
     */
    private String mchntName;

    /**
     * 商户编号
     */
    private String convMchntNo;

    /**
     * 终端编号
     */
    private String convTermNo;

    /**
     * 渠道类型
     * 1-缴费机 2-自助终端 3-路由器  4-银联POS 5-收款机
     */
    private String chnlType;

    /**
     * 联盟商户优惠的金额，单位分
     */
    private String promotionAmt;

    /**
     * 受理机构标识
     */
    private String acqInstCode;

    /**
     * 发卡机构标识
     */
    private String issInstCode;


    /**
     * 账户余额，全渠道中特有,单位：分,圈存交易适用
     */
    private String acctAmt;


    /**
     * One entry of goodsList, with the same generated accessors. Its numeric fields are also boxed
     * and may be null.
     */
    @Data
    public static class Goods {
        private String goodsId;
        private Integer discountAmount;
        private Integer goodsNumber;
        private Integer goodsPrice;
        private String goodsRemark;
    }

    /**
     * Success here means only that errCode is "00", i.e. the query itself went through. It does
     * not look at queryResCode or orderStatus, so a successful query can still describe an unpaid
     * or refunded order. A null errCode yields false rather than throwing.
     */
    public boolean isSuccess() {
        return "00".equals(this.errCode);
    }
}
