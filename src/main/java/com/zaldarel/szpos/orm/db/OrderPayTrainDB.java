/*
 * Maps one payment line of a training order to the sal_order_pay_train table, with an
 * autoincrement payId key and an indexed, non-null orderNo. It carries the same columns as
 * OrderPayDB except actualFee, json, prePayFee, preActualFee, payCard and the two refund amounts.
 * It also has no fastjson alternate names, so a JSON key orderPayId does not map onto payId here.
 * Setters return the instance for chaining, and getters return fields unchanged.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * @Desc 支付方式明细_训练
 */
@Table(name = "sal_order_pay_train")
public class OrderPayTrainDB {

    /**
     * 收银订单号，全局标识，不会重复，支付接口统一以此区分每笔收银交易
     */
    @Index(name = "index_order_pay_train_orderNo")
    @NotNull
    private String orderNo;

    /**
     * 支付行号
     */
    private Integer payIdx;

    /**
     * 支付id
     */
    @Id(autoincrement = true)
    private Long payId;
    /**
     * 支付方代码，如现金、电子钱包渠道代码
     */
    private String payCode;

    /**
     * 支付方名称
     */
    private String payName;

    /**
     * ERP系统中收款方式编码
     */
    private String erpCode;

    /**
     * ERP系统中收款方式名称
     */
    private String erpName;

    /**
     * 上级渠道代码，如银联渠道功能POS编号、微信渠道功能POS编号
     */
    private String chanCode;

    /**
     * 上级渠道名称，如银联渠道功能POS、微信渠道功能POS号
     */
    private String chanName;

    /**
     * 支付请求流水号
     */
    private String payReq;

    /**
     * 支付流水号
     */
    private String paySeq;
    /**
     * 本次实付金额
     */
    private String payFee;


    /**
     * 本次应支付金额
     */
    private String totalFee;

    /**
     * 本次优惠金额
     */
    private String discFee;

    /**
     * 交款-找零金额
     */
    private String chgFee;

    /**
     * 付款时间
     */
    private Date payTime;

    /**
     * 付款收据
     */
    private String receipt;
    /**
     * 备注
     */
    private String remark;



    /**
     * Each setter returns this, which allows a chain such as new
     * OrderPayTrainDB().setOrderNo(no).setPayIdx(2).setPayCode(code) in one expression. Values are
     * stored as given, without checks.
     */
    public OrderPayTrainDB setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }
    public OrderPayTrainDB setChanName(String chanName) {
        this.chanName = chanName;
        return this;
    }
    /**
     * chgFee, like every amount in this class, is a String, so a change value such as "5.00" is
     * neither parsed nor rounded here.
     */
    public OrderPayTrainDB setChgFee(String chgFee) {
        this.chgFee = chgFee;
        return this;
    }
    public OrderPayTrainDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }
    public OrderPayTrainDB setErpCode(String erpCode) {
        this.erpCode = erpCode;
        return this;
    }
    public OrderPayTrainDB setErpName(String erpName) {
        this.erpName = erpName;
        return this;
    }
    public OrderPayTrainDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
    public OrderPayTrainDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }
    public OrderPayTrainDB setPayFee(String payFee) {
        this.payFee = payFee;
        return this;
    }
    public OrderPayTrainDB setPayId(Long payId) {
        this.payId = payId;
        return this;
    }
    /**
     * payIdx is an Integer, so an unset line number reads back from getPayIdx as null, not 0.
     */
    public OrderPayTrainDB setPayIdx(Integer payIdx) {
        this.payIdx = payIdx;
        return this;
    }
    public OrderPayTrainDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }
    public OrderPayTrainDB setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }
    public OrderPayTrainDB setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }
    /**
     * Stores the caller's Date object itself, so a later change to that Date is visible through
     * getPayTime.
     */
    public OrderPayTrainDB setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }

    public OrderPayTrainDB setReceipt(String receipt) {
        this.receipt = receipt;
        return this;
    }

    public OrderPayTrainDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    public OrderPayTrainDB setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public Long getPayId() {
        return payId;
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

    /**
     * totalFee, payFee and discFee are kept separately, and nothing here checks that they agree.
     * For example, 100.00 due with a 10.00 discount would be expected to pair with a payFee of
     * 90.00, but any value can be stored.
     */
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

    public String getReceipt() {
        return receipt;
    }

    /**
     * Returns the stored remark unchanged, or null if setRemark was never called.
     */
    public String getRemark() {
        return remark;
    }

}
