/*
 * Describes the refund call. The outer class fixes BocomRtnResponse as the reply type, "POST" as
 * the method string and false for encryption. BocomRtnRequestBiz carries the head and body, which
 * are serialized under req_head and req_body. The body points at an earlier payment through
 * sys_order_no, the key under which the payment and order-query replies return the order number.
 * It also gives the refund its own refund_mer_tran_no and mer_refund_date, which the refund-query
 * request sends again. Amounts and dates are Strings passed on without checks.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomRtnResponse;

/**
 * 扫码收款退款 MPNG020701
 */
public class BocomRtnRequest extends AbstractBocomRequest<BocomRtnResponse> {

    /**
     * The return type Class<BocomRtnResponse> keeps this in line with the generic parameter on the
     * class.
     */
    @Override
    public Class<BocomRtnResponse> getResponseClass() {
        return BocomRtnResponse.class;
    }

    /**
     * Names BocomRtnRequestBiz as the payload class. A different BizContent class would still
     * compile, so keep this in step with what callers build.
     */
    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return BocomRtnRequestBiz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    public static class BocomRtnRequestBiz implements BizContent {

        @JSONField(name = "req_head")
        private ReqHead reqHead;

        @JSONField(name = "req_body")
        private ReqBody reqBody;

        public ReqHead getReqHead() {
            return reqHead;
        }

        public void setReqHead(ReqHead reqHead) {
            this.reqHead = reqHead;
        }

        public ReqBody getReqBody() {
            return reqBody;
        }

        public void setReqBody(ReqBody reqBody) {
            this.reqBody = reqBody;
        }

        /**
         * A separate copy of the head type, holding the time and version strings exactly as the
         * caller sets them.
         */
        public static class ReqHead {

            @JSONField(name = "trans_time")
            private String transTime;

            @JSONField(name = "version")
            private String version;

            public String getTransTime() {
                return transTime;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * The amount is a String and is written as a JSON string, so "5.00" is sent as
         * "amount":"5.00". Nothing here compares it against the total that was paid.
         */
        public static class ReqBody {

            @JSONField(name = "amount")
            private String amount;

            @JSONField(name = "tran_scene")
            private String tranScene;

            @JSONField(name = "mer_ptc_id")
            private String merPtcId;

            /**
             * Sent under sys_order_no, the same key from which BocomPayResponse and
             * BocomQryResponse read the order number.
             */
            @JSONField(name = "sys_order_no")
            private String sysOrderNo;

            @JSONField(name = "mer_memo")
            private String merMemo;

            @JSONField(name = "refund_mer_tran_no")
            private String refundMerTranNo;

            @JSONField(name = "currency")
            private String currency;

            /**
             * Refund time and date go out as two separate strings, mer_refund_time and
             * mer_refund_date. Only the date is repeated in the refund query.
             */
            @JSONField(name = "mer_refund_time")
            private String merRefundTime;

            @JSONField(name = "mer_refund_date")
            private String merRefundDate;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTranScene() {
                return tranScene;
            }

            public void setTranScene(String tranScene) {
                this.tranScene = tranScene;
            }

            public String getMerPtcId() {
                return merPtcId;
            }

            public void setMerPtcId(String merPtcId) {
                this.merPtcId = merPtcId;
            }

            public String getSysOrderNo() {
                return sysOrderNo;
            }

            public void setSysOrderNo(String sysOrderNo) {
                this.sysOrderNo = sysOrderNo;
            }

            public String getMerMemo() {
                return merMemo;
            }

            public void setMerMemo(String merMemo) {
                this.merMemo = merMemo;
            }

            public String getRefundMerTranNo() {
                return refundMerTranNo;
            }

            public void setRefundMerTranNo(String refundMerTranNo) {
                this.refundMerTranNo = refundMerTranNo;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getMerRefundTime() {
                return merRefundTime;
            }

            public void setMerRefundTime(String merRefundTime) {
                this.merRefundTime = merRefundTime;
            }

            public String getMerRefundDate() {
                return merRefundDate;
            }

            public void setMerRefundDate(String merRefundDate) {
                this.merRefundDate = merRefundDate;
            }
        }
    }
}
