/*
 * Holds the reply to a refund request, filled in by fastjson: rsp_head maps to a RspHead and
 * rsp_body to a RspBody, with @JSONField tying each JSON key to its field. The head has the same
 * five keys as the payment reply's head. The body reports refund amounts, the refund trace number
 * and the refund channel. Values stay the strings the reply carried, with no parsing or checks,
 * and a key missing from the reply leaves its field null.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BocomResponse;

/**
 * 第三方退货请求应答
 */
public class MisRefundResponseV2 extends BocomResponse {
    /**
     * 应答头信息
     */
    @JSONField(name = "rsp_head")
    private RspHead rspHead;

    /**
     * 应答报文体
     */
    @JSONField(name = "rsp_body")
    private RspBody rspBody;

    /**
     * Null when the reply had no rsp_head object; the response code lives there, not in the body.
     */
    public RspHead getRspHead() {
        return rspHead;
    }

    public void setRspHead(RspHead rspHead) {
        this.rspHead = rspHead;
    }

    /**
     * Null when the reply had no rsp_body object, so guard before reading refund amounts.
     */
    public RspBody getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBody rspBody) {
        this.rspBody = rspBody;
    }


    /**
     * Static nested type with an implicit no-argument constructor, so fastjson can create it
     * without an enclosing response. It is its own class, separate from the pay and query heads
     * despite having the same fields, so a change to one does not reach the others.
     */
    public static class RspHead {
        /**
         * 交易代码
         */
        @JSONField(name = "transcode")
        private String transcode;

        /**
         * 机构端交易日期时间(YYYYMMDDHHMMSS)
         */
        @JSONField(name = "term_trans_time")
        private String termTransTime;

        /**
         * 返回代码
         */
        @JSONField(name = "response_code")
        private String responseCode;

        /**
         * 返回信息
         */
        @JSONField(name = "response_msg")
        private String responseMsg;

        /**
         * 备注
         */
        @JSONField(name = "remark")
        private String remark;

        public String getTranscode() {
            return transcode;
        }

        public void setTranscode(String transcode) {
            this.transcode = transcode;
        }

        public String getTermTransTime() {
            return termTransTime;
        }

        public void setTermTransTime(String termTransTime) {
            this.termTransTime = termTransTime;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Same static holder pattern as RspHead. refund_amount, done_refund_amount, real_refund_amount
     * and coupon_refund_amount arrive as four independent strings and are never reconciled here.
     * Any check between them, for example comparing "5.00" requested with "4.50" real and "0.50"
     * coupon, must be done by the caller after parsing.
     */
    public static class RspBody {
        /**
         * 系统订单号
         */
        @JSONField(name = "sys_order_no")
        private String sysOrderNo;

        /**
         * 货币类型
         */
        @JSONField(name = "amount_type")
        private String amountType;

        /**
         * 退货总金额(元)
         */
        @JSONField(name = "refund_amount")
        private String refundAmount;

        /**
         * 已退款金额(元)
         */
        @JSONField(name = "done_refund_amount")
        private String doneRefundAmount;

        /**
         * 实际退款金额(元)
         */
        @JSONField(name = "real_refund_amount")
        private String realRefundAmount;

        /**
         * 优惠退款金额(元)
         */
        @JSONField(name= "coupon_refund_amount")
        private String couponRefundAmount;

        /**
         * 退款渠道
         */
        @JSONField(name= "pay_dsct_id")
        private String payDsctId;

        /**
         * 退款流水号
         */
        @JSONField(name = "refund_trace_no")
        private String refundTraceNo;

        /**
         * 退款渠道名称
         */
        @JSONField(name = "pay_dsct_name")
        private String payDsctName;

        public String getCouponRefundAmount() {
            return couponRefundAmount;
        }

        public void setCouponRefundAmount(String couponRefundAmount) {
            this.couponRefundAmount = couponRefundAmount;
        }

        public String getRealRefundAmount() {
            return realRefundAmount;
        }

        public void setRealRefundAmount(String realRefundAmount) {
            this.realRefundAmount = realRefundAmount;
        }

        /**
         * pay_dsct_id and pay_dsct_name arrive as two separate keys. The name is not looked up
         * from the id here, so either can be null while the other is set.
         */
        public String getPayDsctId() {
            return payDsctId;
        }

        public void setPayDsctId(String payDsctId) {
            this.payDsctId = payDsctId;
        }

        public String getRefundTraceNo() {
            return refundTraceNo;
        }

        public void setRefundTraceNo(String refundTraceNo) {
            this.refundTraceNo = refundTraceNo;
        }

        public String getPayDsctName() {
            return payDsctName;
        }

        public void setPayDsctName(String payDsctName) {
            this.payDsctName = payDsctName;
        }

        /**
         * sys_order_no is the only order number in this body, which has no mcht_order_no field.
         * Among the body fields, any match back to an order has to use this value or the refund
         * trace number.
         */
        public String getSysOrderNo() {
            return sysOrderNo;
        }

        public void setSysOrderNo(String sysOrderNo) {
            this.sysOrderNo = sysOrderNo;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        /**
         * done_refund_amount is read as received; this class never adds refund_amount to it or
         * derives it from other fields.
         */
        public String getDoneRefundAmount() {
            return doneRefundAmount;
        }

        public void setDoneRefundAmount(String doneRefundAmount) {
            this.doneRefundAmount = doneRefundAmount;
        }
    }
}
