/*
 * Maps the reply to a scan-code transaction query onto objects through fastjson: rsp_head becomes
 * a RspHead and rsp_body a RspBody, and @JSONField binds each JSON key to its field. Unlike the
 * payment and refund replies, this head adds err_addi_msg and trace_no. The body reports
 * transaction state and refund progress as well as amounts. Every field holds the string the reply
 * gave, with no parsing or checks, and any key absent from the reply leaves its field null.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BocomResponse;

/**
 * 第三方扫码查询交易请求应答
 */
public class MisQueryOrderResponseV3 extends BocomResponse {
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
     * Null when the reply had no rsp_body object, so reads of state and amounts need a guard.
     */
    public RspBody getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBody rspBody) {
        this.rspBody = rspBody;
    }

    /**
     * Null when the reply had no rsp_head object; the response code, trace number and extra error
     * text all sit behind it.
     */
    public RspHead getRspHead() {
        return rspHead;
    }

    public void setRspHead(RspHead rspHead) {
        this.rspHead = rspHead;
    }


    /**
     * Static nested class with an implicit no-argument constructor, so fastjson can create it
     * without an enclosing response. This head carries two keys that the pay and refund heads
     * lack.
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
         * 错误细化显示
         */
        @JSONField(name = "err_addi_msg")
        private String errAddiMsg;
        /**
         * 系统流水号
         */
        @JSONField(name = "trace_no")
        private String traceNo;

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

        /**
         * trace_no sits in the head, while the body has a separate sys_trace_no key; they are
         * distinct fields, and nothing here links or compares them.
         */
        public String getTraceNo() {
            return traceNo;
        }

        public void setTraceNo(String traceNo) {
            this.traceNo = traceNo;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * err_addi_msg is independent of response_msg; both are stored as sent and neither is
         * built from the other, so a caller that wants the full error text reads both.
         */
        public String getErrAddiMsg() {
            return errAddiMsg;
        }

        public void setErrAddiMsg(String errAddiMsg) {
            this.errAddiMsg = errAddiMsg;
        }
    }

    /**
     * Same static holder pattern as RspHead. trans_state and txn_state are separate keys with
     * separate fields, so a reply may fill one, both or neither. Which of them governs a decision
     * is left to the caller.
     */
    public static class RspBody {
        /**
         * 机构端订单号
         */
        @JSONField(name = "mcht_order_no")
        private String mchtOrderNo;

        /**
         * 交易状态
         */
        @JSONField(name = "trans_state")
        private String transState;

        /**
         * 货币类型
         */
        @JSONField(name = "amount_type")
        private String amountType;

        /**
         * 已退款金额(元)
         */
        @JSONField(name = "done_refund_amount")
        private String doneRefundAmount;

        /**
         * 总金额(元)
         */
        @JSONField(name= "total_amount")
        private String totalAmount;

        /**
         * 结算金额(元)
         */
        @JSONField(name= "settle_amount")
        private String settleAmount;

        /**
         * 所有涉及优惠券的金额(元)
         */
        @JSONField(name= "coupon_fee")
        private String couponFee;

        /**
         * 系统流水号
         */
        @JSONField(name = "sys_trace_no")
        private String sysTraceNo;

        /**
         * 系统交易完成时间
         */
        @JSONField(name = "sys_trace_time")
        private String sysTraceTime;

        /**
         * 交易金额（人民币元）
         */
        @JSONField(name = "trans_amount")
        private String transAmount;

        /**
         *扩展字段信息
         */
        @JSONField(name= "extend_info")
        private String extendInfo;

        /**
         * 系统订单号
         */
        @JSONField(name = "sys_order_no")
        private String sysOrderNo;

        /**
         * 支付订单状态
         */
        @JSONField(name = "txn_state")
        private String txnState;

        public String getTransState() {
            return transState;
        }

        public void setTransState(String transState) {
            this.transState = transState;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        /**
         * The refunded amount is a string, so arithmetic such as total minus refunded needs both
         * values parsed first. "10.00" and "3.00" give 7.00 only as numbers, and comparing the
         * strings would not order amounts correctly.
         */
        public String getDoneRefundAmount() {
            return doneRefundAmount;
        }

        public void setDoneRefundAmount(String doneRefundAmount) {
            this.doneRefundAmount = doneRefundAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(String couponFee) {
            this.couponFee = couponFee;
        }

        /**
         * sys_trace_time is kept as text with no format enforced here, unlike the head's
         * timestamp, whose layout is documented.
         */
        public String getSysTraceTime() {
            return sysTraceTime;
        }

        public void setSysTraceTime(String sysTraceTime) {
            this.sysTraceTime = sysTraceTime;
        }

        /**
         * trans_amount is its own key beside total_amount and settle_amount; none of the three is
         * computed from another in this class.
         */
        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getSysTraceNo() {
            return sysTraceNo;
        }

        public void setSysTraceNo(String sysTraceNo) {
            this.sysTraceNo = sysTraceNo;
        }

        public String getExtendInfo() {
            return extendInfo;
        }

        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        public String getSysOrderNo() {
            return sysOrderNo;
        }

        public void setSysOrderNo(String sysOrderNo) {
            this.sysOrderNo = sysOrderNo;
        }

        public String getTxnState() {
            return txnState;
        }

        public void setTxnState(String txnState) {
            this.txnState = txnState;
        }

        /**
         * Mapped from mcht_order_no; like every other body field, it is null when the key is
         * absent.
         */
        public String getMchtOrderNo() {
            return mchtOrderNo;
        }

        public void setMchtOrderNo(String mchtOrderNo) {
            this.mchtOrderNo = mchtOrderNo;
        }
    }
}
