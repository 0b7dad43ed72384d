/*
 * Maps a refund response JSON into Java objects with fastjson. The outer class holds the nested
 * business content and the signature string, and the inner class holds the refund fields. Lombok's
 * @Data generates the getters and setters.
 */
package com.zaldarel.szpos.services.paysvc.bank.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * ICBCBSRefundRes
 * 退款结果
 */
@Data
public class ICBCBSRefundRes {

    /**
     * The nested object under the "response_biz_content" key is deserialized into
     * RefundResBizContent.
     */
    @JSONField(name = "response_biz_content")
    private RefundResBizContent responseBizContent;

    /**
     * Holds the signature text as received; nothing in this class checks it.
     */
    @JSONField(name = "sign")
    private String sign;


    @Data
    public static class RefundResBizContent {

        /**
         * The annotation binds "return_code" despite the odd field name, and Lombok's accessors
         * follow the field name, giving getReTurnCode.
         */
        @JSONField(name = "return_code")
        private String  reTurnCode;
        @JSONField(name = "return_msg")
        private String returnMsg;
        @JSONField(name = "msg_id")
        private String msgId;
        @JSONField(name = "status")
        private String status;

        @JSONField(name = "out_trade_no")
        private String outTradeNo;
        @JSONField(name = "order_id")
        private String orderId;
        @JSONField(name = "cust_id")
        private String custId;


        @JSONField(name = "reject_no")
        private String rejectNo;
        /**
         * Amounts stay as text, so any arithmetic must parse them first.
         */
        @JSONField(name = "real_reject_amt")
        private String realRejectAmt;

        @JSONField(name = "reject_amt")
        private String rejectAmt;

        // 退款积分
        @JSONField(name = "reject_point")
        private String rejectPoint;
        //  退款电子券
        @JSONField(name = "reject_ecoupon")
        private String rejectEcoupon;

        //  退款卡号
        @JSONField(name = "card_no")
        private String cardNo;
        //  商家代金券退款金额
        @JSONField(name = "reject_mer_disc_amt")
        private String rejectMerDiscAmt;

        //  工行优惠金额
        @JSONField(name = "reject_bank_disc_amt")
        private String rejectBankDiscAmt;
        // 交易流水号
        @JSONField(name = "trace_no")
        private String traceNo;
        //  订单渠道
        @JSONField(name = "order_channel")
        private String orderChannel;
        /**
         * The refund detail is kept as one raw string and is not parsed into fields.
         */
        @JSONField(name = "refund_detail")
        private String refundDetail;


    }

}
