/*
 * Serializable bean for the nested object held in BizContentVO.bizData. fastjson maps each field
 * to the snake_case key in its @JSONField annotation. Every value, including amounts and times, is
 * a String, so the text passes through exactly as the JSON carries it.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.alipay.obj;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BizDataVO implements Serializable {

    /**
     * Held as text, not a number. No parsing, rounding or scale checks happen in this class, so
     * "10.00" and "10" stay distinct strings.
     */
    @JSONField(name = "actual_pay_amount")
    private String actualPayAmount;

    /**
     * Stored as text in whatever format the JSON uses. Nothing here parses or checks the time
     * format.
     */
    @JSONField(name = "actual_pay_time")
    private String actualPayTime;

    /**
     * Like the other amounts, kept as a String. Callers doing arithmetic must parse it themselves
     * and handle null or blank.
     */
    @JSONField(name = "change_amount")
    private String changeAmount;

    @JSONField(name = "currency")
    private String currency;

    /**
     * The JSON key merchant_discount_amount is fixed by the annotation. Renaming the field does
     * not change what is read or written.
     */
    @JSONField(name = "merchant_discount_amount")
    private String merchantDiscountAmount;

    @JSONField(name = "merchant_name")
    private String merchantName;

    @JSONField(name = "origin_amount")
    private String originAmount;

    @JSONField(name = "out_biz_id")
    private String outBizId;

    @JSONField(name = "out_trade_id")
    private String outTradeId;

    /**
     * The payment status is kept as raw text. This class does not compare it against YstCode
     * values or any other set.
     */
    @JSONField(name = "pay_status")
    private String payStatus;

    @JSONField(name = "shop_address")
    private String shopAddress;

    @JSONField(name = "shop_contract")
    private String shopContract;

    @JSONField(name = "shop_name")
    private String shopName;

    @JSONField(name = "shop_type")
    private String shopType;

    @JSONField(name = "trade_id")
    private String tradeId;

    @JSONField(name = "trade_source")
    private String tradeSource;

    /**
     * Setters assign without validation, so a null or empty string is stored as is.
     */
    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public void setActualPayTime(String actualPayTime) {
        this.actualPayTime = actualPayTime;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantDiscountAmount(String merchantDiscountAmount) {
        this.merchantDiscountAmount = merchantDiscountAmount;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public void setOutBizId(String outBizId) {
        this.outBizId = outBizId;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopContract(String shopContract) {
        this.shopContract = shopContract;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    /**
     * Getters appear in a different order from the fields. Order has no effect on JSON mapping,
     * which is driven by the field annotations.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopContract() {
        return shopContract;
    }

    public String getShopType() {
        return shopType;
    }

    public String getOutTradeId() {
        return outTradeId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public String getMerchantDiscountAmount() {
        return merchantDiscountAmount;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getOutBizId() {
        return outBizId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getActualPayTime() {
        return actualPayTime;
    }

    /**
     * An unset field returns null, since no field has an initializer.
     */
    public String getTradeSource() {
        return tradeSource;
    }
}
