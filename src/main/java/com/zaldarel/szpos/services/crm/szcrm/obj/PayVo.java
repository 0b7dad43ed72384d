/*
 * Describes one payment line of a sale: line number, type, code, name and number, the trade,
 * actual and discount amounts, channel data, member openId and a free-form extension. Unlike the
 * Lombok-based classes beside it, its accessors are written by hand. Each setter assigns one field
 * and returns this for chaining, and each getter returns the stored field. No equals, hashCode or
 * toString is declared, so those come from Object and compare by identity.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

/**
 * 支付
 */
public class PayVo {
    /**
     * Every field is a boxed type or a reference, so any value that was never set reads back as
     * null.
     */
    private Integer lineNo;
	private String payType;
	private String payCode;
	private String payName;
	private String payNo;
    /**
     * 交易金额
     */
	private Double payFee;
    /**
     * 实收金额
     */
    private Double actualFee;
    /**
     * 优惠金额
     */
    private Double discFee;
    /**
     * 支付渠道码
     */
    private String payChannelCode;
    /**
     * 支付渠道名称
     */
    private String payChannelName;
    /**
     * 会员openId 没有时可不传
     */
    private String openId;
    /**
     * 交易金额
     */
    private Double payAmount;
    /**
     * 支付渠道
     */
    private String payChannel;
    /**
     * 扩展字段
     */
    private String extension;

    /**
     * No setter derives one amount from another: actualFee, discFee and payFee are each stored
     * exactly as passed and never recomputed from the others.
     */
    public PayVo setActualFee(Double actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public PayVo setDiscFee(Double discFee) {
        this.discFee = discFee;
        return this;
    }

    public PayVo setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public PayVo setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
        return this;
    }

    public PayVo setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    /**
     * payAmount is a separate field from payFee even though both are documented as the trade
     * amount, and setting one leaves the other unchanged.
     */
    public PayVo setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public PayVo setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    /**
     * payChannelCode, payChannelName and payChannel are three independent fields, and none is
     * filled from another.
     */
    public PayVo setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
        return this;
    }

    public PayVo setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
        return this;
    }

    public PayVo setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public PayVo setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public PayVo setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public PayVo setPayNo(String payNo) {
        this.payNo = payNo;
        return this;
    }

    public PayVo setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayNo() {
        return payNo;
    }

    public Double getPayFee() {
        return payFee;
    }

    public Double getActualFee() {
        return actualFee;
    }

    public Double getDiscFee() {
        return discFee;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public String getOpenId() {
        return openId;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getExtension() {
        return extension;
    }
}
