/*
 * Holds the reply to the refund query; fastjson fills RspHead from rsp_head and RspBody from
 * rsp_body. The body reports the refund's order_status and refund_amount as raw strings, and no
 * sys_order_no key is mapped. A key missing from the reply leaves the matching field null.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BocomResponse;

/**
 * 扫码收款退款查询结果：order_status REFUNDED/REFUNDALL 已退款，WAITPAY 处理中
 */
public class BocomRtnQryResponse extends BocomResponse {

    @JSONField(name = "rsp_head")
    private RspHead rspHead;

    @JSONField(name = "rsp_body")
    private RspBody rspBody;

    public RspHead getRspHead() {
        return rspHead;
    }

    public void setRspHead(RspHead rspHead) {
        this.rspHead = rspHead;
    }

    public RspBody getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBody rspBody) {
        this.rspBody = rspBody;
    }

    /**
     * Has the same three head keys as the other replies, declared again as its own type.
     */
    public static class RspHead {

        @JSONField(name = "response_status")
        private String responseStatus;

        @JSONField(name = "response_code")
        private String responseCode;

        @JSONField(name = "response_msg")
        private String responseMsg;

        public String getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(String responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }
    }

    public static class RspBody {

        /**
         * Read from order_status, the same key the order-query reply uses, but the two are
         * separate fields in separate classes.
         */
        @JSONField(name = "order_status")
        private String orderStatus;

        /**
         * Kept as text. Comparing it with the amount sent in the refund request needs both parsed
         * the same way, since "5.0" and "5.00" differ as strings.
         */
        @JSONField(name = "refund_amount")
        private String refundAmount;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
