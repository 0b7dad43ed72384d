/*
 * Holds the reply to the order query, mapped by fastjson from rsp_head and rsp_body into RspHead
 * and RspBody. Compared with the payment reply, the body adds order_status next to sys_order_no
 * and total_amount. All values are kept as the strings received, and a missing key leaves its
 * field null.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BocomResponse;

/**
 * 扫码收款订单查询结果：order_status PAIED 已支付，WAITPAY 待支付
 */
public class BocomQryResponse extends BocomResponse {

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
     * Has the same three keys as every reply head in this package but is a separate nested type.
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
         * Stored exactly as received. Comparisons against status words must match the text
         * exactly, since nothing here normalises it.
         */
        @JSONField(name = "order_status")
        private String orderStatus;

        @JSONField(name = "sys_order_no")
        private String sysOrderNo;

        /**
         * A String, so "12.50" stays "12.50". Any numeric comparison with the paid amount needs an
         * explicit parse by the caller.
         */
        @JSONField(name = "total_amount")
        private String totalAmount;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSysOrderNo() {
            return sysOrderNo;
        }

        public void setSysOrderNo(String sysOrderNo) {
            this.sysOrderNo = sysOrderNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
