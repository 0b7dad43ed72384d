package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisRefundResponseV2;

/**
 * 退款请求
 */
public class MisRefundRequestV2 extends AbstractBocomRequest<MisRefundResponseV2>{

    /**
     * Bound to MisRefundResponseV2, and must match the generic argument in the class declaration.
     */
    @Override
    public Class<MisRefundResponseV2> getResponseClass() {
        return MisRefundResponseV2.class;
    }

    /**
     * Names the nested refund payload below. Another Biz class here would send the wrong set of
     * keys.
     */
    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MisRefundRequestV2Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Returns false like the pay and query requests, so refund fields are marked as not needing
     * encryption.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    /**
     * The type Mis refund request v 2 biz.
     */
    public static class MisRefundRequestV2Biz implements BizContent{
        /**
         * Same req_head and req_body layout as the pay order. The keys come from the name
         * attributes, not the Java field names.
         */
        @JSONField(name = "req_head")
        private ReqHead reqHead;

        @JSONField(name = "req_body")
        private ReqBody reqBody;

        /**
         * Gets req head.
         *
         * @return the req head
         */
        public ReqHead getReqHead() {
            // fastjson reads these properties through the public getters. Removing a getter
            // removes that key from the JSON.
            return reqHead;
        }

        /**
         * Sets req head.
         *
         * @param reqHead the req head
         */
        public void setReqHead(ReqHead reqHead) {
            this.reqHead = reqHead;
        }

        /**
         * Gets req body.
         *
         * @return the req body
         */
        public ReqBody getReqBody() {
            return reqBody;
        }

        /**
         * Sets req body.
         *
         * @param reqBody the req body
         */
        public void setReqBody(ReqBody reqBody) {
            this.reqBody = reqBody;
        }

        /**
         * The type Req head.
         */
        public static class ReqHead {

            /**
             * A separate class from the pay order's ReqHead even though its keys are identical. A
             * change to one head does not reach the other.
             */
            @JSONField(name = "transcode")
            private String transcode;
            @JSONField(name = "version")
            private String version;
            @JSONField(name = "requester_type")
            private String requesterType;
            /**
             * Held as a string, with no format applied here.
             */
            @JSONField(name = "term_trans_time")
            private String termTransTime;
            @JSONField(name = "trace_no")
            private String traceNo;
            @JSONField(name = "remark")
            private String remark;

            /**
             * Gets transcode.
             *
             * @return the transcode
             */
            public String getTranscode() {
                return transcode;
            }

            /**
             * Sets transcode.
             *
             * @param transcode the transcode
             */
            public void setTranscode(String transcode) {
                this.transcode = transcode;
            }

            /**
             * Gets term trans time.
             *
             * @return the term trans time
             */
            public String getTermTransTime() {
                return termTransTime;
            }

            /**
             * Sets term trans time.
             *
             * @param termTransTime the term trans time
             */
            public void setTermTransTime(String termTransTime) {
                this.termTransTime = termTransTime;
            }

            /**
             * Gets requester type.
             *
             * @return the requester type
             */
            public String getRequesterType() {
                return requesterType;
            }

            /**
             * Sets requester type.
             *
             * @param requesterType the requester type
             */
            public void setRequesterType(String requesterType) {
                this.requesterType = requesterType;
            }

            /**
             * Gets trace no.
             *
             * @return the trace no
             */
            public String getTraceNo() {
                return traceNo;
            }

            /**
             * Sets trace no.
             *
             * @param traceNo the trace no
             */
            public void setTraceNo(String traceNo) {
                this.traceNo = traceNo;
            }

            /**
             * Gets version.
             *
             * @return the version
             */
            public String getVersion() {
                return version;
            }

            /**
             * Sets version.
             *
             * @param version the version
             */
            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Gets remark.
             *
             * @return the remark
             */
            public String getRemark() {
                return remark;
            }

            /**
             * Sets remark.
             *
             * @param remark the remark
             */
            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * The type Req body.
         */
        public static class ReqBody {

            /**
             * All refund values are strings and none is required by this class. Null fields are
             * left out of the JSON under fastjson's defaults.
             */
            @JSONField(name = "mcht_id")
            private String mchtId;
            @JSONField(name = "orig_trace_no")
            private String origTraceNo;
            /**
             * mcht_order_no and orig_mcht_order_no are separate keys that differ in Java only by
             * the orig prefix. Nothing here copies or compares them, so each must be set on its
             * own.
             */
            @JSONField(name = "mcht_order_no")
            private String mchtOrderNo;
            @JSONField(name = "orig_mcht_order_no")
            private String origMchtOrderNo;
            @JSONField(name = "sys_order_no")
            private String sysOrderNo;
            /**
             * The refund amount is sent as text exactly as set. Nothing here checks its format or
             * compares it with any earlier order amount.
             */
            @JSONField(name = "refund_amount")
            private String refundAmount;
            /**
             * refund_amount_type is a separate key from refund_amount, and the two are not linked
             * in this class.
             */
            @JSONField(name = "refund_amount_type")
            private String refundAmountType;
            /**
             * A plain string, so structured content must be serialized first. It is sent as a JSON
             * string value.
             */
            @JSONField(name = "extend_info")
            private String extendInfo;
            @JSONField(name = "notify_url")
            private String notifyUrl;
            /**
             * partner_id is sent in all three request bodies under the same key.
             */
            @JSONField(name = "partner_id")
            private String partnerId;
            /**
             * shop_id exists only in the refund body. The pay and query bodies do not send it.
             */
            @JSONField(name = "shop_id")
            private String shopId;

            /**
             * Gets shop id.
             *
             * @return the shop id
             */
            public String getShopId() {
                return shopId;
            }

            /**
             * Sets shop id.
             *
             * @param shopId the shop id
             */
            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * Gets partner id.
             *
             * @return the partner id
             */
            public String getPartnerId() {
                return partnerId;
            }

            /**
             * Sets partner id.
             *
             * @param partnerId the partner id
             */
            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            /**
             * Gets orig trace no.
             *
             * @return the orig trace no
             */
            public String getOrigTraceNo() {
                return origTraceNo;
            }

            /**
             * Sets orig trace no.
             *
             * @param origTraceNo the orig trace no
             */
            public void setOrigTraceNo(String origTraceNo) {
                this.origTraceNo = origTraceNo;
            }

            /**
             * Gets sys order no.
             *
             * @return the sys order no
             */
            public String getSysOrderNo() {
                return sysOrderNo;
            }

            /**
             * Sets sys order no.
             *
             * @param sysOrderNo the sys order no
             */
            public void setSysOrderNo(String sysOrderNo) {
                this.sysOrderNo = sysOrderNo;
            }

            /**
             * Gets mcht order no.
             *
             * @return the mcht order no
             */
            public String getMchtOrderNo() {
                return mchtOrderNo;
            }

            /**
             * Sets mcht order no.
             *
             * @param mchtOrderNo the mcht order no
             */
            public void setMchtOrderNo(String mchtOrderNo) {
                this.mchtOrderNo = mchtOrderNo;
            }

            /**
             * Gets orig mcht order no.
             *
             * @return the orig mcht order no
             */
            public String getOrigMchtOrderNo() {
                return origMchtOrderNo;
            }

            /**
             * Sets orig mcht order no.
             *
             * @param origMchtOrderNo the orig mcht order no
             */
            public void setOrigMchtOrderNo(String origMchtOrderNo) {
                this.origMchtOrderNo = origMchtOrderNo;
            }

            /**
             * Gets refund amount.
             *
             * @return the refund amount
             */
            public String getRefundAmount() {
                return refundAmount;
            }

            /**
             * Sets refund amount.
             *
             * @param refundAmount the refund amount
             */
            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            /**
             * Gets mcht id.
             *
             * @return the mcht id
             */
            public String getMchtId() {
                return mchtId;
            }

            /**
             * Sets mcht id.
             *
             * @param mchtId the mcht id
             */
            public void setMchtId(String mchtId) {
                this.mchtId = mchtId;
            }

            /**
             * Gets refund amount type.
             *
             * @return the refund amount type
             */
            public String getRefundAmountType() {
                return refundAmountType;
            }

            /**
             * Sets refund amount type.
             *
             * @param refundAmountType the refund amount type
             */
            public void setRefundAmountType(String refundAmountType) {
                this.refundAmountType = refundAmountType;
            }

            /**
             * Gets extend info.
             *
             * @return the extend info
             */
            public String getExtendInfo() {
                return extendInfo;
            }

            /**
             * Sets extend info.
             *
             * @param extendInfo the extend info
             */
            public void setExtendInfo(String extendInfo) {
                this.extendInfo = extendInfo;
            }

            /**
             * Gets notify url.
             *
             * @return the notify url
             */
            public String getNotifyUrl() {
                return notifyUrl;
            }

            /**
             * Sets notify url.
             *
             * @param notifyUrl the notify url
             */
            public void setNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
            }
        }
    }
}
