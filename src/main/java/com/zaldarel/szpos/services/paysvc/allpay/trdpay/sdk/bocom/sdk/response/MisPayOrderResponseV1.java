/*
 * Holds the reply to a scan-code payment order as an object that fastjson fills in. The JSON
 * object under rsp_head becomes a RspHead and the one under rsp_body becomes a RspBody, and
 * @JSONField binds each snake_case key to its camelCase field. Both parts only hold values, so
 * nothing is checked or converted while reading, and every value, amounts included, stays the text
 * the reply carried. The body fields carry no status of their own, so the outcome of the call has
 * to be judged from the head's response code.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.BocomResponse;

/**
 * 第三方扫码消费请求应答
 */
public class MisPayOrderResponseV1 extends BocomResponse {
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
     * Returns null when the reply held no rsp_head object, so callers reading the response code
     * must check for that first.
     */
    public RspHead getRspHead() {
        return rspHead;
    }

    public void setRspHead(RspHead rspHead) {
        this.rspHead = rspHead;
    }

    /**
     * Returns null when the reply held no rsp_body object, so reads of order numbers or amounts
     * need a null guard.
     */
    public RspBody getRspBody() {
        return rspBody;
    }

    public void setRspBody(RspBody rspBody) {
        this.rspBody = rspBody;
    }


    /**
     * Declared static, with an implicit no-argument constructor, so fastjson can build it on its
     * own without an enclosing response instance; as a non-static inner class it could not be
     * created that way. Head keys with no matching field are ignored, and fields whose keys are
     * absent stay null.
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

        /**
         * The code text is returned unchanged; this class defines and checks no success value, so
         * any comparison against one happens in the caller.
         */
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
     * Same static holder pattern as RspHead. All money fields are strings, so arithmetic needs
     * parsing first: with total_amount "10.00" and coupon_fee "2.00", only the parsed numbers give
     * 8.00 on subtraction. No parsing or validation happens here.
     */
    public static class RspBody {
        /**
         * 机构端订单号
         */
        @JSONField(name = "mcht_order_no")
        private String mchtOrderNo;
        /**
         * 系统订单号
         */
        @JSONField(name = "sys_order_no")
        private String sysOrderNo;
        /**
         * 支付总金额(元)
         */
        @JSONField(name = "total_amount")
        private String totalAmount;
        /**
         * 货币种类
         */
        @JSONField(name = "amount_type")
        private String amountType;
        /**
         * 结算金额(元)
         */
        @JSONField(name = "settle_amount")
        private String settleAmount;

        /**
         *所有涉及优惠券的金额(元)
         */
        @JSONField(name = "coupon_fee")
        private String couponFee;

        /**
         * 商品详情
         */
        @JSONField(name = "detail")
        private String detail;
        /**
         * 备注字段
         */
        @JSONField(name = "extend_info")
        private String extendInfo;
        /**
         * 通知结果的url
         */
        @JSONField(name = "notify_url")
        private String notifyUrl;

        public String getMchtOrderNo() {
            return mchtOrderNo;
        }

        public void setMchtOrderNo(String mchtOrderNo) {
            this.mchtOrderNo = mchtOrderNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        /**
         * sysOrderNo and mchtOrderNo come from separate keys and neither is derived from the other
         * here, so matching a reply to a local order depends on which one the caller compares.
         */
        public String getSysOrderNo() {
            return sysOrderNo;
        }

        public void setSysOrderNo(String sysOrderNo) {
            this.sysOrderNo = sysOrderNo;
        }

        public String getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(String couponFee) {
            this.couponFee = couponFee;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        /**
         * extend_info arrives as one opaque string; any structure inside it is not parsed here.
         */
        public String getExtendInfo() {
            return extendInfo;
        }

        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        /**
         * The notify URL is returned as received; nothing in this class calls or checks it.
         */
        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }
    }
}
