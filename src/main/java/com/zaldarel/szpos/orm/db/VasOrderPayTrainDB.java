/*
 * Mirrors the vas_order_pay payment row for the vas_order_pay_train table: an orderNo-indexed
 * record of one payment with its sequence, pay codes and names, request and transaction strings,
 * amounts as Strings, time and remark. It carries every field of VasOrderPayDB except actualFee,
 * and like that class it has void setters and plain getters with no validation or conversion. It
 * declares no constructor, so Java supplies the default no-argument one and every field starts
 * null.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * The orderNo index here, index_vas_order_pay_train_orderNo, is declared without the unique = true
 * that VasOrderTrainDB puts on its orderNo index.
 */
@Table(name = "vas_order_pay_train")
public class VasOrderPayTrainDB {
    @Id
    private Long orderPayId;

    /**
     * 流水号
     */
    @Index(name = "index_vas_order_pay_train_orderNo")
    @NotNull
    private String orderNo;

    /**
     * 支付顺序
     */
    private Integer payIdx;

    /**
     * 一级支付代码
     */
    private String payCode;

    /**
     * 一级支付名称
     */
    private String payName;

    /**
     * erp支付代码
     */
    private String erpCode;

    /**
     * erp支付名称
     */
    private String erpName;

    /**
     * 二级支付代码
     */
    private String chanCode;

    /**
     * 二级支付名称
     */
    private String chanName;

    /**
     * 支付请求流水
     */
    private String payReq;

    /**
     * 支付流水 （银联或微信的POS交易流水）
     */
    private String paySeq;

    /**
     * 支付总金额
     */
    private String totalFee;

    /**
     * 支付金额
     */
    private String payFee;

    /**
     * 优惠金额
     */
    private String discFee;

    /**
     * 找零金额
     */
    private String chgFee;

    /**
     * payTime is held by reference, so a Date changed after setPayTime also changes what
     * getPayTime returns.
     */
    private Date payTime;

    /**
     * 说明
     */
    private String remark;

    public void setChanCode(String chanCode) {
        this.chanCode = chanCode;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setChgFee(String chgFee) {
        this.chgFee = chgFee;
    }

    public void setDiscFee(String discFee) {
        this.discFee = discFee;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public void setErpName(String erpName) {
        this.erpName = erpName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPayId(Long orderPayId) {
        this.orderPayId = orderPayId;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * Amounts such as payFee are stored exactly as given; nothing ties payFee, discFee or chgFee
     * to totalFee, and with no actualFee field here there is no actual amount to set.
     */
    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    /**
     * payIdx is boxed and may be null; nothing here checks its range or its uniqueness within an
     * orderNo.
     */
    public void setPayIdx(Integer payIdx) {
        this.payIdx = payIdx;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayReq(String payReq) {
        this.payReq = payReq;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public Long getOrderPayId() {
        return orderPayId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayIdx() {
        return payIdx;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getErpName() {
        return erpName;
    }

    public String getChanCode() {
        return chanCode;
    }

    public String getChanName() {
        return chanName;
    }

    public String getPayReq() {
        return payReq;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getChgFee() {
        return chgFee;
    }

    public Date getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }
}
