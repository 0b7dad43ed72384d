package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisPayOrderResponseV1;

/**
 * The type Mis pay order request v 1.
 * <p>
 * 下单请求
 * </p>
 */
public class MisPayOrderRequestV1 extends AbstractBocomRequest<MisPayOrderResponseV1> {

    /**
     * Must name the same type as the generic argument MisPayOrderResponseV1. The Class return type
     * makes the compiler keep the two together.
     */
    @Override
    public Class<MisPayOrderResponseV1> getResponseClass() {
        return MisPayOrderResponseV1.class;
    }

    /**
     * Names the payload class nested below. Pointing it at another request's Biz class would pair
     * this order call with the wrong fields.
     */
    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MisPayOrderRequestV1Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * This request reports that its payload needs no encryption. The query and refund requests
     * return the same.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    /**
     * The type Mis pay order request v 1 biz.
     */
    public static class MisPayOrderRequestV1Biz implements BizContent {

        /**
         * The JSON keys come from the name attributes, not from the Java field names. Renaming the
         * field keeps req_head; changing the attribute changes the wire format.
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
            // fastjson reads these properties through the public getters. Removing a getter drops
            // that key from the JSON even though the field is annotated.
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
             * This request's own head class. The ReqHead classes in the query and refund requests
             * are separate, so a key added here appears only in pay orders.
             */
            @JSONField(name = "transcode")
            private String transcode;
            @JSONField(name = "version")
            private String version;
            @JSONField(name = "requester_type")
            private String requesterType;
            /**
             * Held as a string, and this class applies no time format. The caller must supply it
             * already formatted.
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
             * Every body value is a String and none is checked or required here. An unset field
             * stays null, and under fastjson's default settings null values are left out of the
             * JSON.
             */
            @JSONField(name = "mcht_id")
            private String mchtId;
            /**
             * The amount is sent as text exactly as set. No scale, rounding or numeric check is
             * applied. amount_type travels beside it as a separate key.
             */
            @JSONField(name = "total_amount")
            private String totalAmount;
            @JSONField(name = "amount_type")
            private String amountType;
            @JSONField(name = "channel")
            private String channel;
            @JSONField(name = "term_batch_no")
            private String termBatchNo;
            @JSONField(name = "term_pos_no")
            private String termPosNo;
            @JSONField(name = "spbill_create_ip")
            private String spbillCreateIp;
            @JSONField(name = "auth_code")
            private String authCode;
            @JSONField(name = "detail")
            private String detail;
            /**
             * brch_fee_flg and real_txn_fee are independent keys. Setting one neither sets nor
             * checks the other.
             */
            @JSONField(name = "brch_fee_flg")
            private String brchFeeFlg;
            @JSONField(name = "real_txn_fee")
            private String realTxnFee;
            /**
             * A plain string, as is addi_trade_data. Any structured content must be serialized
             * before it is set, and it is then sent as a JSON string value, not a nested object.
             */
            @JSONField(name = "extend_info")
            private String extendInfo;
            /**
             * The same key is used in the query and refund bodies.
             */
            @JSONField(name = "mcht_order_no")
            private String mchtOrderNo;
            @JSONField(name = "notify_url")
            private String notifyUrl;
            @JSONField(name = "addi_trade_data")
            private String addiTradeData;
            @JSONField(name = "partner_id")
            private String partnerId;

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
             * Gets total amount.
             *
             * @return the total amount
             */
            public String getTotalAmount() {
                return totalAmount;
            }

            /**
             * Sets total amount.
             *
             * @param totalAmount the total amount
             */
            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Gets amount type.
             *
             * @return the amount type
             */
            public String getAmountType() {
                return amountType;
            }

            /**
             * Sets amount type.
             *
             * @param amountType the amount type
             */
            public void setAmountType(String amountType) {
                this.amountType = amountType;
            }

            /**
             * Gets channel.
             *
             * @return the channel
             */
            public String getChannel() {
                return channel;
            }

            /**
             * Sets channel.
             *
             * @param channel the channel
             */
            public void setChannel(String channel) {
                this.channel = channel;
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
             * Gets term batch no.
             *
             * @return the term batch no
             */
            public String getTermBatchNo() {
                return termBatchNo;
            }

            /**
             * Sets term batch no.
             *
             * @param termBatchNo the term batch no
             */
            public void setTermBatchNo(String termBatchNo) {
                this.termBatchNo = termBatchNo;
            }

            /**
             * Gets term pos no.
             *
             * @return the term pos no
             */
            public String getTermPosNo() {
                return termPosNo;
            }

            /**
             * Sets term pos no.
             *
             * @param termPosNo the term pos no
             */
            public void setTermPosNo(String termPosNo) {
                this.termPosNo = termPosNo;
            }

            /**
             * Gets spbill create ip.
             *
             * @return the spbill create ip
             */
            public String getSpbillCreateIp() {
                return spbillCreateIp;
            }

            /**
             * Sets spbill create ip.
             *
             * @param spbillCreateIp the spbill create ip
             */
            public void setSpbillCreateIp(String spbillCreateIp) {
                this.spbillCreateIp = spbillCreateIp;
            }

            /**
             * Gets auth code.
             *
             * @return the auth code
             */
            public String getAuthCode() {
                return authCode;
            }

            /**
             * Sets auth code.
             *
             * @param authCode the auth code
             */
            public void setAuthCode(String authCode) {
                this.authCode = authCode;
            }

            /**
             * Gets detail.
             *
             * @return the detail
             */
            public String getDetail() {
                return detail;
            }

            /**
             * Sets detail.
             *
             * @param detail the detail
             */
            public void setDetail(String detail) {
                this.detail = detail;
            }

            /**
             * Gets brch fee flg.
             *
             * @return the brch fee flg
             */
            public String getBrchFeeFlg() {
                return brchFeeFlg;
            }

            /**
             * Sets brch fee flg.
             *
             * @param brchFeeFlg the brch fee flg
             */
            public void setBrchFeeFlg(String brchFeeFlg) {
                this.brchFeeFlg = brchFeeFlg;
            }

            /**
             * Gets real txn fee.
             *
             * @return the real txn fee
             */
            public String getRealTxnFee() {
                return realTxnFee;
            }

            /**
             * Sets real txn fee.
             *
             * @param realTxnFee the real txn fee
             */
            public void setRealTxnFee(String realTxnFee) {
                this.realTxnFee = realTxnFee;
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

            /**
             * Gets addi trade data.
             *
             * @return the addi trade data
             */
            public String getAddiTradeData() {
                return addiTradeData;
            }

            /**
             * Sets addi trade data.
             *
             * @param addiTradeData the addi trade data
             */
            public void setAddiTradeData(String addiTradeData) {
                this.addiTradeData = addiTradeData;
            }
        }
    }
}
