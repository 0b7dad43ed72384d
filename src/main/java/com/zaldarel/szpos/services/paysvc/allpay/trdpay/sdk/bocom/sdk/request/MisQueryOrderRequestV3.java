package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.AbstractBocomRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BizContent;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisQueryOrderResponseV3;

/**
 * The type Mis query order request v 3.
 * <p>
 * 订单查询
 * </p>
 */
public class MisQueryOrderRequestV3 extends AbstractBocomRequest<MisQueryOrderResponseV3> {

    /**
     * Bound to MisQueryOrderResponseV3, and must match the generic argument in the class
     * declaration.
     */
    @Override
    public Class<MisQueryOrderResponseV3> getResponseClass() {
        return MisQueryOrderResponseV3.class;
    }

    /**
     * Points at the nested query payload. The pay and refund Biz classes carry different body
     * keys.
     */
    @Override
    public Class<? extends BizContent> getBizContentClass() {
        return MisQueryOrderRequestV3Biz.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Marked as needing no encryption, as are the pay and refund requests.
     */
    @Override
    public boolean isNeedEncrypt() {
        return false;
    }

    /**
     * The type Mis query order request v 3 biz.
     */
    public static class MisQueryOrderRequestV3Biz implements BizContent {
        /**
         * Same req_head and req_body layout as the pay and refund requests. The keys are fixed by
         * the name attributes.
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
             * This head carries only term_trans_time, trace_no and remark. Unlike the pay and
             * refund heads it has no transcode, version or requester_type keys, so none of those
             * are sent for a query.
             */
            @JSONField(name = "term_trans_time")
            private String termTransTime;
            @JSONField(name = "trace_no")
            private String traceNo;
            @JSONField(name = "remark")
            private String remark;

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
             * All values are strings and none is required by this class. Unset fields stay null
             * and are omitted under fastjson's defaults.
             */
            @JSONField(name = "mcht_id")
            private String mchtId;
            /**
             * orig_trace_no, mcht_order_no and sys_order_no are three separate order references.
             * This class neither requires one of them nor checks that they agree.
             */
            @JSONField(name = "orig_trace_no")
            private String origTraceNo;
            @JSONField(name = "mcht_order_no")
            private String mchtOrderNo;
            @JSONField(name = "sys_order_no")
            private String sysOrderNo;
            @JSONField(name = "partner_id")
            private String partnerId;
            /**
             * trans_type appears only in this body. The pay and refund bodies have no such key.
             */
            @JSONField(name = "trans_type")
            private String transType;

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
             * Gets trans type.
             *
             * @return the trans type
             */
            public String getTransType() {
                return transType;
            }

            /**
             * Sets trans type.
             *
             * @param transType the trans type
             */
            public void setTransType(String transType) {
                this.transType = transType;
            }
        }
    }
}
