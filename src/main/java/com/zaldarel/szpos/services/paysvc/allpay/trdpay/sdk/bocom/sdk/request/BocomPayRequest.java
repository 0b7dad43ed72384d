/*
 * Describes one bank API call that places a payment order from a scanned code. The outer class
 * supplies fixed call settings, and the nested classes hold the payload. A caller fills a
 * BocomPayRequestBiz with a ReqHead and a ReqBody. fastjson's JSONField names turn the Java fields
 * into the keys req_head, req_body and the snake_case keys inside them. The generic parameter and
 * getResponseClass both name BocomPayResponse, so the request type fixes which reply type it pairs
 * with. Every payload field is a String, so nothing here checks formats, amounts or lengths before
 * the values go out.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomPayResponse;

/**
 * 扫码枪收款（被扫）下单 MPNG210002
 */
public class BocomPayRequest extends AbstractBocomRequest<BocomPayResponse> {

    /**
     * The return type is Class<BocomPayResponse>, so the compiler keeps this value in step with
     * the generic parameter on the class.
     */
    @Override
    public Class<BocomPayResponse> getResponseClass() {
        return BocomPayResponse.class;
    }

    /**
     * Names the nested BocomPayRequestBiz as the payload type. The wildcard return type accepts
     * any BizContent, so the compiler does not tie this choice to the class that callers actually
     * fill.
     */
    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return BocomPayRequestBiz.class;
    }

    /**
     * Returns the HTTP method name as a plain string. Each request class in this package repeats
     * the same literal, so changing it here leaves the other calls as they are.
     */
    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Reports false for this call only. Each request class answers this flag in its own override,
     * so turning encryption on for one call means changing only that class.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    /**
     * Top-level payload holding the head and the body. Both start as null, and fastjson with
     * default settings (as in JsonUtils.toJson) leaves a null property out, so an unset head or
     * body is simply missing from the JSON.
     */
    public static class BocomPayRequestBiz implements BizContent {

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
         * Head fields for this call. This ReqHead is its own nested type, separate from the
         * same-shaped ReqHead in the other request classes, so editing it affects only this call.
         */
        public static class ReqHead {

            /**
             * Kept as a string and written as set. Nothing here formats or checks the time, so the
             * caller must supply it already formatted.
             */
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
         * Order details for the payment. Every field is a String, so fastjson writes each one
         * quoted. For example, a totalAmount of "12.50" goes out as "total_amount":"12.50", never
         * as a JSON number.
         */
        public static class ReqBody {

            @JSONField(name = "valid_period")
            private String validPeriod;

            /**
             * Carries the scanned code text exactly as set, with no trimming or validation.
             */
            @JSONField(name = "scan_code_text")
            private String scanCodeText;

            @JSONField(name = "mer_memo")
            private String merMemo;

            @JSONField(name = "currency")
            private String currency;

            @JSONField(name = "tran_scene")
            private String tranScene;

            @JSONField(name = "ip")
            private String ip;

            @JSONField(name = "mer_ptc_id")
            private String merPtcId;

            /**
             * Time and date travel as two separate strings, mer_trade_time and mer_trade_date. The
             * order query repeats only the date key.
             */
            @JSONField(name = "mer_trade_time")
            private String merTradeTime;

            @JSONField(name = "mer_trade_date")
            private String merTradeDate;

            /**
             * The order-query request sends a field under this same key, pay_mer_tran_no, together
             * with mer_trade_date.
             */
            @JSONField(name = "pay_mer_tran_no")
            private String payMerTranNo;

            @JSONField(name = "total_amount")
            private String totalAmount;

            @JSONField(name = "location")
            private String location;

            @JSONField(name = "detail")
            private String detail;

            @JSONField(name = "tran_content")
            private String tranContent;

            public String getValidPeriod() {
                return validPeriod;
            }

            public void setValidPeriod(String validPeriod) {
                this.validPeriod = validPeriod;
            }

            public String getScanCodeText() {
                return scanCodeText;
            }

            public void setScanCodeText(String scanCodeText) {
                this.scanCodeText = scanCodeText;
            }

            public String getMerMemo() {
                return merMemo;
            }

            public void setMerMemo(String merMemo) {
                this.merMemo = merMemo;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getTranScene() {
                return tranScene;
            }

            public void setTranScene(String tranScene) {
                this.tranScene = tranScene;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getMerPtcId() {
                return merPtcId;
            }

            public void setMerPtcId(String merPtcId) {
                this.merPtcId = merPtcId;
            }

            public String getMerTradeTime() {
                return merTradeTime;
            }

            public void setMerTradeTime(String merTradeTime) {
                this.merTradeTime = merTradeTime;
            }

            public String getMerTradeDate() {
                return merTradeDate;
            }

            public void setMerTradeDate(String merTradeDate) {
                this.merTradeDate = merTradeDate;
            }

            public String getPayMerTranNo() {
                return payMerTranNo;
            }

            public void setPayMerTranNo(String payMerTranNo) {
                this.payMerTranNo = payMerTranNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getTranContent() {
                return tranContent;
            }

            public void setTranContent(String tranContent) {
                this.tranContent = tranContent;
            }
        }
    }
}
