/*
 * Receives the refund reply from the payment service. Simple XML fills the fields from the child
 * elements of a data root, ignoring unknown elements, and every element is optional. Amounts are
 * Integer, so an absent element reads as null rather than zero. The promotion details arrive as a
 * JSON string that getPromotionList turns into PromotionDetails objects on demand. A second
 * constructor builds a response in code with only the basic result fields and status.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;
import com.zaldarel.szpos.utils.StrKit;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 申请退款接口（wx.refund/alipay.refund）
 *
 */

@Root(name = "data", strict = false)
public class RefundResponse extends BasicResponse {

    /**
     * 现金支付金额
     */
    @Element(name = "cash_fee", required = false)
    protected Integer cashFee;

    /**
     * 渠道补贴金额
     */
    @Element(name = "chan_coupon_fee", required = false)
    protected Integer chanCouponFee;

    /**
     * Channel transaction id; unlike its neighbours it is private, so subclasses reach it only
     * through the getter.
     */
    @Element(name = "chan_trans_id", required = false)
    private String chanTransId;

    /**
     * 代金券金额
     */
    @Element(name = "coupon_fee", required = false)
    protected Integer couponFee;

    /**
     * 代金券退款总金额
     */
    @Element(name = "merch_coupon_fee", required = false)
    protected Integer merchCouponFee;

    /**
     * 优惠详情(JSON)
     */
    @Element(name = "promotion_detail", required = false)
    protected String promotionDetail;

    /**
     * 签购单
     */
    @Element(name = "receipts", required = false)
    protected String receipts;

    /**
     * 申请退款金额(分)
     */
    @Element(name = "refund_fee", required = false)
    protected Integer refundFee;

    /**
     * Bound from refund_seq and exposed as getRefundSequence, so the Java name differs from the
     * element name.
     */
    @Element(name = "refund_seq", required = false)
    protected String refundSequence;

    /**
     * 退款时间(yyyy-MM-dd HH:mm:ss)
     */
    @Element(name = "refund_time", required = false)
    protected String refundTime;

    /**
     * 退款状态
     */
    @Element(name = "status", required = false)
    protected String status;

    /**
     * 支付总金额
     */
    @Element(name = "total_fee", required = false)
    protected Integer totalFee;


    public void setCashFee(Integer cashFee) {
        this.cashFee = cashFee;
    }

    public void setChanCouponFee(Integer chanCouponFee) {
        this.chanCouponFee = chanCouponFee;
    }

    public void setChanTransId(String chanTransId) {
        this.chanTransId = chanTransId;
    }

    public void setCouponFee(Integer couponFee) {
        this.couponFee = couponFee;
    }

    public void setMerchCouponFee(Integer merchCouponFee) {
        this.merchCouponFee = merchCouponFee;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    public void setRefundFee(Integer refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundSequence(String refundSequence) {
        this.refundSequence = refundSequence;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Declaring the four-argument constructor removes Java's implicit default one, so this no-arg
     * constructor gives the XML binder an empty instance to fill.
     */
    public RefundResponse() {
    }

    public String getRefundSequence() {
        return refundSequence;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public Integer getRefundFee() {
        return refundFee;
    }

    public Integer getCashFee() {
        return cashFee;
    }

    public Integer getCouponFee() {
        return couponFee;
    }

    public Integer getMerchCouponFee() {
        return merchCouponFee;
    }

    public Integer getChanCouponFee() {
        return chanCouponFee;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStatus() {
        return status;
    }

    public String getReceipts() {
        return receipts;
    }

    public String getChanTransId() {
        return chanTransId;
    }

    /**
     * Passes code, message and signature to BasicResponse and sets status; all amount and detail
     * fields stay null.
     */
    public RefundResponse(String resErrCode, String status, String resErrMsg, String signature) {
        super(resErrCode, resErrMsg, signature);
        setStatus(status);
    }

    /**
     * Parses promotionDetail again on every call, so each call returns a fresh list. A blank or
     * missing string gives null, not an empty list, and malformed JSON makes fastjson throw
     * JSONException.
     */
    public List<PromotionDetails> getPromotionList() {
        if (StrKit.isBlank(promotionDetail)) {
            return null;
        }
        return JSON.parseArray(promotionDetail, PromotionDetails.class);
    }

}
