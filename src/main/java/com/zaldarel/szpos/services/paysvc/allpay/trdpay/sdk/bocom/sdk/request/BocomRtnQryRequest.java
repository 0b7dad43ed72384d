/*
 * Describes the refund-query call. The outer class fixes the reply type, the method string and the
 * encryption flag. BocomRtnQryRequestBiz holds a head and body that fastjson writes under req_head
 * and req_body. The body finds a refund by refund_mer_tran_no and mer_refund_date, the same two
 * keys the refund request sends, so the values used when refunding can be reused here. It also
 * carries partner_id, a key that no other request here sends.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomRtnQryResponse;

/**
 * 扫码收款退款查询 MPNG020703
 */
public class BocomRtnQryRequest extends AbstractBocomRequest<BocomRtnQryResponse> {

    /**
     * Typed as Class<BocomRtnQryResponse> to match the generic parameter, so changing the reply
     * type must touch both places.
     */
    @Override
    public Class<BocomRtnQryResponse> getResponseClass() {
        return BocomRtnQryResponse.class;
    }

    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return BocomRtnQryRequestBiz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Returns false. As a plain override, it applies to this refund-query call only.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    public static class BocomRtnQryRequestBiz implements BizContent {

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
         * Declared again as its own type even though it matches the other heads field for field,
         * so any change must be repeated in each class that needs it.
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
         * Every field is a String that starts as null. Unset fields drop out of the JSON under
         * fastjson's defaults, and nothing here requires any of them to be set.
         */
        public static class ReqBody {

            @JSONField(name = "partner_id")
            private String partnerId;

            @JSONField(name = "tran_scene")
            private String tranScene;

            /**
             * Holds the refund's merchant number under the same key the refund request uses when
             * the refund is made.
             */
            @JSONField(name = "refund_mer_tran_no")
            private String refundMerTranNo;

            @JSONField(name = "mer_ptc_id")
            private String merPtcId;

            @JSONField(name = "mer_refund_date")
            private String merRefundDate;

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getTranScene() {
                return tranScene;
            }

            public void setTranScene(String tranScene) {
                this.tranScene = tranScene;
            }

            public String getRefundMerTranNo() {
                return refundMerTranNo;
            }

            public void setRefundMerTranNo(String refundMerTranNo) {
                this.refundMerTranNo = refundMerTranNo;
            }

            public String getMerPtcId() {
                return merPtcId;
            }

            public void setMerPtcId(String merPtcId) {
                this.merPtcId = merPtcId;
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
