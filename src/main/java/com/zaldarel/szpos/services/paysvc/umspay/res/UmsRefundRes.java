package com.zaldarel.szpos.services.paysvc.umspay.res;

import java.util.List;

import lombok.Data;

@Data
public class UmsRefundRes {
    /**
     * 成功判断
     **/
    private String errCode;

    /**
     * This is the text that accompanies errCode. isSuccess reads only errCode and never this
     * field.
     */
    private String errInfo;

    /**
     * 交易时间 000000
     **/

    private String transactionTime;

    /**
     * 交易日期 0000
     */
    private String transactionDate;

    /**
     * 交易日期 20120721
     */
    private String transactionDateWithYear;


    /**
     * 清算日期   0000
     */
    private String settlementDate;

    /**
     * 清算日期  20120721
     */
    private String settlementDateWithYear;

    /**
     * 必填 退货检索号
     */
    private String retrievalRefNum;

    /**
     * 退货促销金额
     */
    private Integer totalRefundPromotionAmt;

    /**
     * 订单促销标志
     */
    private String orderPromotionStatus;

    /**
     * 事件信息
     */
    private List<Event> eventList;

    /**
     * 必填 银行卡号
     */
    private String bankCardNo;

    /**
     * 必填 原订单号 -- 流水号(类型订单号)
     */
    private String orderId;

    /**
     * 必填
     * 系统跟踪号 和 retrievalRefNum 不要搞混了
     */
    private String systemTraceNum;

    /**
     * 第三方名称 交易平台分配 | 微信支付宝
     */
    private String thirdPartyName;

    /**
     * 卡属性
     */
    private String cardAttr;

    /**
     * 退货发票金额
     */
    private Integer refundInvoiceAmount;

    /**
     * 交易金额
     */
    private Integer transactionAmount;

    /**
     * 分期期数
     */
    private Integer installmentNumber;

    /**
     * 商户承担手续费比例
     */
    private Integer installmentSellerPercent;

    /**
     * 原交易信息
     */
    private OriInfo oriInfo;

    /**
     * 原交易信息
     */
    @Data
    public static class OriInfo {
        /**
         * 渠道号
         */
        private String chnlCode;

        /**
         * 优惠明细
         */
        private String promotionDetail;

        /**
         * 银联优惠详情
         */
        private String cupPromotionInfo;

        private String issAddiData;

        /**
         * 原始交易的商户号
         */
        private String acqCode;

        /**
         * 退货促销信息
         */
        private String refundPromotionList;
    }


    /**
     * 商户号
     */
    private String convMchntNo;

    /**
     * 终端号
     */
    private String convTermNo;

    /**
     * 渠道类型
     * 07:互联网
     * 08:移动
     */
    private String chnlType;

    /**
     * 银行机构码
     */
    private String acqInstCode;


    /**
     * 发卡行标识码
     */
    private String issInstCode;

    /**
     * 成功 (errCode 为 "00")
     **/
    public boolean isSuccess() {
        // The constant comes first, so a null errCode returns false and does not throw. Every code
        // other than exactly "00" counts as failure, including an empty one.
        return "00".equals(this.getErrCode());
    }



    /**
     * 支付活动:
     * (
     *    "promotionProviderCode": "03070L128193",
     *    "flowId":"2015013043060000007",
     *    "eventNo": "2015 0130 2474300000 12318619 20150130114045",
     *    "eventName": "微订单金额满3元减1分",
     *    "promotionRange": "01",
     *    "promotionType": "03",
     *    "refundPromotionAmt": 1,
     *    "platPromotionAmt": 1,
     *    "mchntPromotionAmt": 0,
     *    "thirdPartyPromotionAmt": 0,
     *    "thirdPartyPromotionDetail": "",
     *    "goodsList":[{
     *         "goodsId": "0000000021",
     *         "promotionAmt": 1,
     *         "goodsNum": 1,
     *         "goodsPrice": 1000,
     *         "goodsRemark": "1.现金(微订单提供测试商品)"
     *      }]
     *      }
     * )
     *
     *
     * 默认返回
     *  "eventList": [
     *              {
     *                 "promotionProviderCode": "07070T000000",
     *                 "flowId": "",
     *                 "eventNo": "",
     *                 "eventName": "",
     *                 "promotionRange": "",
     *                 "promotionType": "",
     *                 "refundPromotionAmt": 0,
     *                 "platPromotionAmt": 0,
     *                 "mchntPromotionAmt": 0,
     *                 "thirdPartyPromotionAmt": 0,
     *                 "thirdPartyPromotionDetail": "",
     *                 "goodsList": []
     *             }
     *         ]
     */
    @Data
    public static class Event {
        /**
         * 促销提供方代码
         */
        private String promotionProviderCode;

        /**
         * 流水号
         */
        private String flowId;

        /**
         * 活动编号
         */
        private String eventNo;

        /**
         * 活动内容
         */
        private String eventName;

        /**
         * 促销范围
         */
        private String promotionRange;

        /**
         * 促销类型
         */
        private String promotionType;

        /**
         * 退货促销金额 金额包含商品类和订单类退款金额
         */
        private Integer refundPromotionAmt;

        /**
         * In the sample above, refundPromotionAmt 1 equals platPromotionAmt 1 plus
         * mchntPromotionAmt 0 plus thirdPartyPromotionAmt 0. Nothing here checks that the parts
         * add up.
         */
        private Integer platPromotionAmt;

        private Integer mchntPromotionAmt;

        private Integer thirdPartyPromotionAmt;

        private String thirdPartyPromotionDetail;

        /**
         * The default response sends an empty list, but nothing here initializes the field. Check
         * it for null as well as for empty before iterating.
         */
        private List<Goods> goodsList;

        /**
         * 商品活动:
         * "goodsId": "0000000021",
         * "promotionAmt": 1,
         * "goodsNum": 1,
         * "goodsPrice": 1000,
         * "goodsRemark": "1.现金(微订单提供测试商品)"
         */
        @Data
        public static class Goods {
            /**
             * 商品编号
             */
            private String goodsId;

            private Integer promotionAmt;

            /**
             * 商品数量
             */
            private Integer goodsNum;

            /**
             * 商品单价（订单类此字段为空）
             */
            private Integer goodsPrice;

            /**
             * 产商品描述
             */
            private String goodsRemark;

        }
    }
}
