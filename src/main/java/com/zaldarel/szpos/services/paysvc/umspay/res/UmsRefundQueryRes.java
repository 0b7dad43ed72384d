/*
 * Holds the parsed reply to a refund query: error status, dates, reference numbers, amounts, and
 * promotion details nested as events that each list their goods. Callers read fields through the
 * Lombok accessors and use isSuccess to test the outcome.
 */
package com.zaldarel.szpos.services.paysvc.umspay.res;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field here and in the
 * nested classes.
 */
@Data
public class UmsRefundQueryRes {
    //错误代码
    private String errCode;
    //错误信息
    private String errInfo;
    //授权交易时间(过程中的步骤时间)
    private String transactionTime;
    //授权交易日期(退货请求时间)
    private String transactionDate;
    //清算日期
    private String settlementDate;
    //参考号
    private String retrievalRefNum;
    //退货支付优惠总和
    private Integer totalRefundPromotionAmt;
    //订单优惠状态
    private String orderPromotionStatus;
    /**
     * Promotion events applied to the refund; stays null unless set, so check it before iterating.
     */
    private List<Event> eventList;
    //银行卡号
    private String bankCardNo;
    //第三方名称
    private String thirdPartyName;
    //退货请求结果
    private String queryResCode;
    //退货请求内容
    private String queryResInfo;
    //对应虚拟支付码
    private String payCode;
    //交易日期（交易日期）
    private String dealDate;
    //交易时间（交易时间）
    private String dealTime;
    //原交易金额（原消费金额）
    private String originalAmount;

    //业务类型
    private String dealType;
    //商户订单号（系统跟踪号）
    private String dealSystemTraceNum;
    //内部订单编码（系统参考号）
    private String dealRetrievalRefNum;
    //商户批次号（批次号）
    private String batchNo;
    //原交易日期（原交易日期）
    private String originalTransactionDate;
    //原参考号（原参考号）
    private String originalRetrievalRefNum;
    //原清算日期（原清算日期）
    private String originalSettlementDate;
    //发票金额
    private String refundInvoiceAmount;
    //银行优惠信息
    private OrInfo orInfo;

    //退货优惠列表
    private String refundPromotionList;
    //商户编号
    private String convMchtNo;
    //终端编号
    private String convTermNo;
    //平台类型
    private String chnlType;
    //受理机构标识
    private String acqInstCode;
    //发卡机构标识
    private String issInstCode;
    //退货订单号
    private String refundOrderId;

    /**
     * Only the exact code "00" counts as success, so "00" gives true and "01" gives false. A null
     * errCode also gives false without throwing, because equals is called on the literal.
     */
    public boolean isSuccess() {
        String errCode = getErrCode();
        return "00".equals(errCode);
    }

    /**
     * Bank promotion data; its refundPromotionList is separate from the top-level field of the
     * same name.
     */
    @Data
    public static class OrInfo{
        //渠道代码
        private String chnlCode;
        //优惠详细信息
        private String promotionDetail;
        //发卡机构附加信息
        private String issAddData;
        //受理方机构代码
        private String acqCode;
        //退货优惠列表
        private String refundPromotionList;
    }
    /**
     * 消费优惠详细信息
     */
    @Data
    public static class Event{
        //优惠提供方代码
        private String promotionProviderCode;
        //流水号
        private String flowId;
        //活动编号
        private String eventNo;
        private String eventName;
        //优惠范围
        private String promotionRange;
        //优惠类型
        private String promotionType;
        //第三方优惠详情
        private String thirdPartyPromotionDetail;
        /**
         * Goods the event's promotion covered; may be null.
         */
        private List<Goods> goodsList;

        /**
         * Amounts and counts are boxed Integers, so unboxing an absent value to int throws
         * NullPointerException.
         */
        @Data
        public static class Goods{
            //商品ID
            private String goodsId;
            //优惠金额（货物优惠金额）
            private Integer promotionAmt;
            //商品数量
            private Integer goodsNum;
            //商品价格
            private Integer goodsPrice;
            private String goodsRemark;
        }
    }
}
