/*
 * Maps one payment line of an order to the sal_order_pay table, keyed by payId and linked to its
 * order through the indexed, non-null orderNo, with payIdx numbering the line. Every setter
 * returns the same instance, so a row can be built in one chained expression, and every getter
 * returns the stored value unchanged. The persisted amounts are text, while the two refund amounts
 * are BigDecimal and flagged @Transient for the ORM. fastjson's alternateNames let the JSON key
 * orderPayId fill payId, and the key opextInfo fill json.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Desc 支付方式明细
 */
@Table(name = "sal_order_pay")
public class OrderPayDB {

    /**
     * 收银订单号，全局标识，不会重复，支付接口统一以此区分每笔收银交易
     */
    @Index(name = "index_order_pay_orderNo")
    @NotNull
    private String orderNo;

    /**
     * 支付行号
     */
    private Integer payIdx;

    /**
     * 支付id
     */
    @JSONField(alternateNames = "orderPayId")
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
     * 本次实支付金额
     */
    private String actualFee;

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
     * json串
     */
    @JSONField(alternateNames = {"json", "opextInfo"})
    private String json;

    /**
     * 预交款金额
     */
    private String prePayFee;

    /**
     * 预交款实收金额
     */
    private String preActualFee;

    /**
     * 付款卡号
     */
    private String payCard;

    /**
     * Held as BigDecimal rather than text, so refund amounts can be added with exact decimal
     * arithmetic. For example, 3.10 plus 1.20 gives exactly 4.30, with no binary rounding.
     */
    @Transient
    private BigDecimal refundPayFee;
    @Transient
    private BigDecimal refundDiscFee;

    /**
     * Returns this so calls chain; for example, new
     * OrderPayDB().setOrderNo(no).setPayIdx(1).setPayFee("10.00") builds a line in one expression.
     * The value is stored as given, with no parsing and no null check.
     */
    public OrderPayDB setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }
    public OrderPayDB setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }
    public OrderPayDB setChanName(String chanName) {
        this.chanName = chanName;
        return this;
    }
    public OrderPayDB setChgFee(String chgFee) {
        this.chgFee = chgFee;
        return this;
    }
    public OrderPayDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }
    public OrderPayDB setErpCode(String erpCode) {
        this.erpCode = erpCode;
        return this;
    }
    public OrderPayDB setErpName(String erpName) {
        this.erpName = erpName;
        return this;
    }
    /**
     * Because of the alternateNames on the field, JSON input may supply this value under the key
     * json or opextInfo. The setter itself just stores the string.
     */
    public OrderPayDB setJson(String json) {
        this.json = json;
        return this;
    }
    public OrderPayDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
    public OrderPayDB setPayCard(String payCard) {
        this.payCard = payCard;
        return this;
    }
    public OrderPayDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }
    public OrderPayDB setPayFee(String payFee) {
        this.payFee = payFee;
        return this;
    }
    /**
     * payId is the autoincrement key and can also be read from a JSON key named orderPayId.
     * Setting it here replaces whatever value the object held.
     */
    public OrderPayDB setPayId(Long payId) {
        this.payId = payId;
        return this;
    }
    public OrderPayDB setPayIdx(Integer payIdx) {
        this.payIdx = payIdx;
        return this;
    }
    public OrderPayDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }
    public OrderPayDB setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }
    public OrderPayDB setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }
    /**
     * Keeps the caller's Date reference rather than a copy, so changing that Date afterwards also
     * changes this record's payTime.
     */
    public OrderPayDB setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }
    public OrderPayDB setPreActualFee(String preActualFee) {
        this.preActualFee = preActualFee;
        return this;
    }
    public OrderPayDB setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
        return this;
    }
    public OrderPayDB setReceipt(String receipt) {
        this.receipt = receipt;
        return this;
    }

    /**
     * Both refund setters store the BigDecimal reference directly. BigDecimal is immutable, so the
     * caller cannot alter the stored amount afterwards.
     */
    public OrderPayDB setRefundDiscFee(BigDecimal refundDiscFee) {
        this.refundDiscFee=refundDiscFee;
        return this;
    }

    public OrderPayDB setRefundPayFee(BigDecimal refundPayFee) {
        this.refundPayFee=refundPayFee;
        return this;
    }

    public OrderPayDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    public OrderPayDB setTotalFee(String totalFee) {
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

    /**
     * Returns the text exactly as stored, or null if it was never set; no conversion to a number
     * is attempted.
     */
    public String getActualFee() {
        return actualFee;
    }

    public Date getPayTime() {
        return payTime;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrePayFee() {
        return prePayFee;
    }

    public String getPreActualFee() {
        return preActualFee;
    }

    public String getJson() {
        return json;
    }
    public String getPayCard(){
        return payCard;
    }

    /**
     * Null until setRefundPayFee is called, because the field has no initializer, so calling add
     * on the result directly would throw a NullPointerException.
     */
    public BigDecimal getRefundPayFee() {
        return refundPayFee;
    }

    public BigDecimal getRefundDiscFee() {
        return refundDiscFee;
    }
}
