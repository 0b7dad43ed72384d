/*
 * Describes the order-query call. The outer class fixes the reply type, the HTTP method string and
 * the encryption flag. BocomQryRequestBiz carries the head and body, which are serialized under
 * req_head and req_body. The body reuses two keys from the payment request, pay_mer_tran_no and
 * mer_trade_date, so a query can be built from the values sent when paying. All fields are Strings
 * and start as null.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomQryResponse;

/**
 * 扫码收款订单查询 MPNG020702
 */
public class BocomQryRequest extends AbstractBocomRequest<BocomQryResponse> {

    /**
     * The return type is fixed to Class<BocomQryResponse>, which keeps it matched with the generic
     * parameter on the class.
     */
    @Override
    public Class<BocomQryResponse> getResponseClass() {
        return BocomQryResponse.class;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return BocomQryRequestBiz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Returns false. The flag belongs to this class alone, so the other request classes keep their
     * own answer.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    public static class BocomQryRequestBiz implements BizContent {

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
         * Same shape as the ReqHead in the other requests but a separate type. Its fields are
         * plain strings sent as set.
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
         * Identifies the order to look up. With fastjson's default settings, a field left null is
         * omitted from the JSON instead of being sent as null.
         */
        public static class ReqBody {

            @JSONField(name = "mer_trade_date")
            private String merTradeDate;

            @JSONField(name = "pay_mer_tran_no")
            private String payMerTranNo;

            /**
             * Sent under tran_scene, the same key that every request in this package uses. The
             * value passes through unchanged.
             */
            @JSONField(name = "tran_scene")
            private String tranScene;

            @JSONField(name = "mer_ptc_id")
            private String merPtcId;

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
        }
    }
}
