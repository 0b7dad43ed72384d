/*
 * Receives the reply of the scan payment call. Simple XML binds each optional child element of a
 * data root to a field and skips unknown elements, and the class also carries a JAXB field-access
 * annotation. Money amounts are Integer and stay null when an element is missing. transSequence
 * carries trans_seq and openID carries open_id, so field names differ from element names.
 * getPromotionList decodes the promotion_detail JSON string into PromotionDetails objects when
 * asked.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;
import com.zaldarel.szpos.utils.StrKit;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/***
 * @Description 统一刷卡支付接口(wx.scanpay/alipay.scanpay)
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Root(name = "data", strict = false)
public class ScanpayResponse extends BasicResponse {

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
     * Private, unlike the protected amount fields, so subclasses read it through getChanTransId.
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
     * 用户标识openId
     */
    @Element(name = "open_id", required = false)
    protected String openID;

    /**
     * 支付完成时间(yyyy-MM-dd HH:mm:ss)
     */
    @Element(name = "pay_time", required = false)
    protected String payTime;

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
     * 支付状态
     */
    @Element(name = "status", required = false)
    protected String status;

    /**
     * 支付总金额
     */
    @Element(name = "total_fee", required = false)
    protected Integer totalFee;

    /**
     * 支付唯一标识
     */
    @Element(name = "trans_seq", required = false)
    protected String transSequence;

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

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public void setTransSequence(String transSequence) {
        this.transSequence = transSequence;
    }

    public String getTransSequence() {
        return transSequence;
    }

    /**
     * Totals are Integer, so unboxing a missing total_fee into an int throws NullPointerException.
     */
    public Integer getTotalFee() {
        return totalFee;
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

    /**
     * Returned as the raw string sent in pay_time; no date parsing happens here.
     */
    public String getPayTime() {
        return payTime;
    }

    public String getOpenID() {
        return openID;
    }

    public String getStatus() {
        return status;
    }

    public String getReceipts() {
        return receipts;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getChanTransId() {
        return chanTransId;
    }

    /**
     * 获取交易优惠列表
     */
    public List<PromotionDetails> getPromotionList() {
        // A null or blank promotion_detail yields null rather than an empty list, so callers must
        // check before iterating.
        if (StrKit.isBlank(promotionDetail)) {
            return null;
        }
        // fastjson parses the string as a JSON array on each call, returning a new list every time
        // and throwing JSONException when the text is not valid JSON.
        return JSON.parseArray(promotionDetail, PromotionDetails.class);
    }

}
