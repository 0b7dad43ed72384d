/*
 * Holds one payment line of an order: the amounts, payment-mode and ERP codes, channel and
 * transaction ids, card data and refund or revoke flags. Setters return the same instance, so a
 * caller can build a payment line in one chained expression. Every amount field with a JSON
 * annotation is read through BigDecimalDeserializer when fastjson parses it. The derived getters
 * work out the received amount from totalFee, payFee and changeFee, build receipt text, and pick
 * which amount to print. For the last two they look up the PayModeVO for payCode through the
 * Services singleton and read its parameters. Child payment indexes are added lazily to a list,
 * and the order number can be returned encrypted.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.PromotionDetails;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import com.zaldarel.szpos.utils.qzdf.DfAesUtil;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 订单支付方式
 */
public class OrderPayVO implements Serializable {

    private Long orderPayId;
    private String orderNo;
    /**
     * Position of this payment among the order's payments; childPayIdx holds more values of the
     * same Integer kind.
     */
    private Integer payIdx;
    private String payCode;
    private String payName;
    private String erpCode;
    private String erpName;
    private String chanCode;
    private String chanName;
    private String payReq;
    private String paySeq;
    /**
     * 应收金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal needPay;
    /**
     * 抹分金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee;
    /**
     * 实收金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;
    /**
     * 优惠金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    /**
     * 找零金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal changeFee;
    /**
     * 实际支付金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    /**
     * 优惠前实收金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal prePayFee;
    /**
     * 优惠前实际支付金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal preActualFee;
    /**
     * 商户券金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal merchCouponFee;
    /**
     * 赠送金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal giveFee;
    /**
     * 支付方式对象
     */
    private PayModeVO payment;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 小票
     */
    private String receipt;
    /**
     * 备注
     */
    private String remark;
    /**
     * 退款小票标识
     */
    private boolean isRefund;
    /**
     * 销售模式
     */
    private String salType;
    /**
     * 增值服务码
     */
    private String vasCode;
    /**
     * 增值服务码名称
     */
    private String vasCodeName;
    /**
     * 支付营销
     */
    private PromotionDetails details;
    /**
     * 支付卡卡号
     */
    private String payCard;
    /**
     * 储值卡余额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal cardBalance;
    /**
     * 第三方支付流水
     */
    private String chanTransId;
    /**
     * 微信openId
     */
    private String openId;
    /**
     * 微信，支付宝付款码
     */
    private String authCode;
    /**
     * 是否重新调用接口
     */
    private boolean callAPI;
    /**
     * 是否本行处理
     */
    private boolean bankTrust;
    /**
     * 是否正在进行撤销
     */
    private boolean saleRevoke = false;

    /**
     * Stays null until setChildPayIdx or addChildPayIdx supplies a list; addChildPayIdx creates an
     * ArrayList on first use.
     */
    private List<Integer> childPayIdx;

    /**
     * The transient modifier keeps this value out of Java serialization, so a deserialized copy
     * has discPayCode null.
     */
    private transient String discPayCode;

    /**
     * 退款时的优惠减免金额
     */
    private BigDecimal refundDiscFee;
    /**
     * 退款时的实际支付金额
     */
    private BigDecimal refundPayFee;

    private Integer refPayIdx;

    private String verifyToken;

    private String useSkulineNums;

    /**
     * Each setter assigns one field and returns this, which allows chained calls such as new
     * OrderPayVO().setPayCode(c).setPayFee(f).
     */
    public OrderPayVO setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public OrderPayVO setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public OrderPayVO setBankTrust(boolean bankTrust) {
        this.bankTrust = bankTrust;
        return this;
    }

    public OrderPayVO setCallAPI(boolean callAPI) {
        this.callAPI = callAPI;
        return this;
    }

    public OrderPayVO setCardBalance(BigDecimal cardBalance) {
        this.cardBalance = cardBalance;
        return this;
    }

    public OrderPayVO setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }

    public OrderPayVO setChanName(String chanName) {
        this.chanName = chanName;
        return this;
    }

    public OrderPayVO setChanTransId(String chanTransId) {
        this.chanTransId = chanTransId;
        return this;
    }

    public OrderPayVO setChangeFee(BigDecimal changeFee) {
        this.changeFee = changeFee;
        return this;
    }

    public OrderPayVO setChildPayIdx(List<Integer> childPayIdx) {
        this.childPayIdx = childPayIdx;
        return this;
    }

    public OrderPayVO setDetails(PromotionDetails details) {
        this.details = details;
        return this;
    }

    public OrderPayVO setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderPayVO setDiscPayCode(String discPayCode) {
        this.discPayCode = discPayCode;
        return this;
    }

    public OrderPayVO setErpCode(String erpCode) {
        this.erpCode = erpCode;
        return this;
    }

    public OrderPayVO setErpName(String erpName) {
        this.erpName = erpName;
        return this;
    }

    public OrderPayVO setGiveFee(BigDecimal giveFee) {
        this.giveFee = giveFee;
        return this;
    }

    public OrderPayVO setMerchCouponFee(BigDecimal merchCouponFee) {
        this.merchCouponFee = merchCouponFee;
        return this;
    }

    public OrderPayVO setNeedPay(BigDecimal needPay) {
        this.needPay = needPay;
        return this;
    }

    public OrderPayVO setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public OrderPayVO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderPayVO setOrderPayId(Long orderPayId) {
        this.orderPayId = orderPayId;
        return this;
    }

    public OrderPayVO setPayCard(String payCard) {
        this.payCard = payCard;
        return this;
    }

    public OrderPayVO setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public OrderPayVO setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
        return this;
    }

    public OrderPayVO setPayIdx(Integer payIdx) {
        this.payIdx = payIdx;
        return this;
    }

    public OrderPayVO setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public OrderPayVO setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }

    public OrderPayVO setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }

    public OrderPayVO setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }

    public OrderPayVO setPayment(PayModeVO payment) {
        this.payment = payment;
        return this;
    }

    public OrderPayVO setPreActualFee(BigDecimal preActualFee) {
        this.preActualFee = preActualFee;
        return this;
    }

    public OrderPayVO setPrePayFee(BigDecimal prePayFee) {
        this.prePayFee = prePayFee;
        return this;
    }

    public OrderPayVO setReceipt(String receipt) {
        this.receipt = receipt;
        return this;
    }

    public OrderPayVO setRefPayIdx(Integer refPayIdx) {
        this.refPayIdx = refPayIdx;
        return this;
    }

    /**
     * The setter is named setRefund and the getter isRefund, so bean tools see the property as
     * "refund" and not as the field name isRefund.
     */
    public OrderPayVO setRefund(boolean refund) {
        isRefund = refund;
        return this;
    }

    public OrderPayVO setRefundDiscFee(BigDecimal refundDiscFee) {
        this.refundDiscFee = refundDiscFee;
        return this;
    }

    public OrderPayVO setRefundPayFee(BigDecimal refundPayFee) {
        this.refundPayFee = refundPayFee;
        return this;
    }

    public OrderPayVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public OrderPayVO setSalType(String salType) {
        this.salType = salType;
        return this;
    }

    /**
     * saleRevoke starts as false and changes only through this setter.
     */
    public OrderPayVO setSaleRevoke(boolean saleRevoke) {
        this.saleRevoke = saleRevoke;
        return this;
    }

    public OrderPayVO setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public OrderPayVO setUseSkulineNums(String useSkulineNums) {
        this.useSkulineNums = useSkulineNums;
        return this;
    }

    public OrderPayVO setVasCode(String vasCode) {
        this.vasCode = vasCode;
        return this;
    }

    public OrderPayVO setVasCodeName(String vasCodeName) {
        this.vasCodeName = vasCodeName;
        return this;
    }

    public OrderPayVO setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
        return this;
    }

    /**
     * Getters return the stored references as they are, with no null defaults, so callers must
     * handle null amounts and codes themselves.
     */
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

    public BigDecimal getNeedPay() {
        return needPay;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public BigDecimal getChangeFee() {
        return changeFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getPrePayFee() {
        return prePayFee;
    }

    public BigDecimal getPreActualFee() {
        return preActualFee;
    }

    public BigDecimal getMerchCouponFee() {
        return merchCouponFee;
    }

    public PayModeVO getPayment() {
        return payment;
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

    public boolean isRefund() {
        return isRefund;
    }

    public String getSalType() {
        return salType;
    }

    public String getVasCode() {
        return vasCode;
    }

    public String getVasCodeName() {
        return vasCodeName;
    }

    public PromotionDetails getDetails() {
        return details;
    }

    public String getPayCard() {
        return payCard;
    }

    public BigDecimal getCardBalance() {
        return cardBalance;
    }

    public String getChanTransId() {
        return chanTransId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isCallAPI() {
        return callAPI;
    }

    public boolean isBankTrust() {
        return bankTrust;
    }

    public boolean isSaleRevoke() {
        return saleRevoke;
    }

    public List<Integer> getChildPayIdx() {
        return childPayIdx;
    }

    public String getDiscPayCode() {
        return discPayCode;
    }

    public BigDecimal getRefundPayFee() {
        return refundPayFee;
    }

    public BigDecimal getRefundDiscFee() {
        return refundDiscFee;
    }

    public Integer getRefPayIdx() {
        return refPayIdx;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getUseSkulineNums() {
        return useSkulineNums;
    }

    /**
     * The receipt label is the payment name itself; no separate receipt name is stored.
     */
    public String getReceiptName() {
        return payName;
    }

    public BigDecimal getGiveFee() {
        return giveFee;
    }

    /**
     * 支付实收
     * @return 金额
     */
    @Transient
    public BigDecimal getPayActualFee() {
        // Compares the absolute value of totalFee with the absolute value of payFee minus
        // changeFee. The absolute values are used only for this test, and the returned value keeps
        // its sign.
        boolean isExpectAmount = MathUtil.mt(Calculate.create(totalFee).abs().bd(),
                                             Calculate.create(payFee).sub(changeFee).abs().bd());
        // If MathUtil.mt holds, the result is payFee minus changeFee, otherwise totalFee. Example:
        // payFee 100 and changeFee 20 give the candidate 80. For payFee -100 and changeFee 0, the
        // test uses 100 but the method returns -100.
        return isExpectAmount ? Calculate.create(payFee).sub(changeFee).bd() : totalFee;
    }

    @Transient
    public String getDynamicReceipt() {
        // Passes false, so card numbers in the receipt text are masked.
        return buildDynamicReceipt(false);
    }

    @Transient
    public String getDynamicDesensitize() {
        // Also passes false, so this returns the same masked text as getDynamicReceipt.
        return buildDynamicReceipt(false);
    }

    /**
     * 生成动态小票
     * @param ignore 为true时卡号不做掩码处理
     * @return 小票
     */
    private String buildDynamicReceipt(boolean ignore) {
        // The pay mode is fetched from the global pay service on every call; the result can be
        // null when no mode exists for the code.
        final PayModeVO payMode = Services.getInstance().getPayService().getPayMode(getPayCode());
        // A missing pay mode leaves zeroPricePrint null, which the next check treats the same as
        // any value other than "Y".
        final String zeroPricePrint = Objects.isNull(payMode) ? null : payMode.getParam("zeroPricePrint");

        // When MathUtil.eq holds for actualFee and zero, no receipt text is printed unless the pay
        // mode's zeroPricePrint parameter is exactly "Y".
        if (MathUtil.eq(getActualFee(), BigDecimal.ZERO) && !StrKit.equals(zeroPricePrint, "Y")) {
            return "";
        }

        // A switch on a String throws NullPointerException when payCode is null, so a receipt can
        // only be built for a line with a pay code.
        switch (payCode) {
            case "60":
            case "03":
                // Codes 60 and 03 print paySeq as the merchant order number. Example: paySeq "A1"
                // and chanName "X" give "商户单号: A1(X)"; an empty chanName drops the parentheses.
                final String lastReceipt = "商户单号: " + paySeq;
                return StrKit.isNotEmpty(chanName) ? lastReceipt + "(" + chanName + ")" : lastReceipt;
            case "20":
                // Code 20 prints the card, its balance and paySeq on three lines. Unless ignore is
                // true, the card number goes through StrKit.replace with positions 2 and 5 and
                // '*'. A null cardBalance prints as "-".
                return "卡号: " + (ignore ? payCard : StrKit.replace(payCard, 2, 5, '*'))
                       + "\n卡余额: " + (!Objects.isNull(cardBalance) ? cardBalance : "-") + "\n"
                       + "支付号: " + paySeq;
            case "02":
                // Code 02 follows the same three-line layout as code 20, with stored-value card
                // labels.
                return "储值卡号: " + (ignore ? payCard : StrKit.replace(payCard, 2, 5, '*'))
                       + "\n储值卡余额: " + (!Objects.isNull(cardBalance) ? cardBalance : "-")
                       + "\n" + "支付号: " + paySeq;
        }
        // Every other code prints only "支付号: " followed by paySeq. The text is empty when paySeq
        // is empty or when the code is 08 or 19.
        return StrKit.isNotEmpty(paySeq) && StrKit.notEqualsAny(payCode, "08", "19") ? "支付号: " + paySeq : "";
    }

    /**
     * Chooses the amount printed on the receipt. For every code except 04 and 06 it is actualFee.
     */
    public BigDecimal getReceiptePayFee() {
        if (StrKit.equalsAny(payCode, "04", "06")) {
            // The pay mode is looked up only for codes 04 and 06, so other codes make no service
            // call.
            PayModeVO payMode = Services.getInstance().getPayService().getPayMode(payCode);

            // With no pay mode for the code, the method falls back to actualFee instead of
            // failing.
            if (Objects.isNull(payMode)) return actualFee;

            // The turnDisc parameter set to "Y" switches the printed amount to discFee. Any other
            // value, including null, keeps actualFee.
            return StrKit.equals(payMode.getParam("turnDisc"), "Y") ? discFee : actualFee;
        }

        return actualFee;
    }

    public void addChildPayIdx(Integer childPayIdx) {
        // A list that is null or empty is replaced by a new ArrayList, so an empty list passed to
        // setChildPayIdx is not the one that receives the value.
        if (Lists.isEmpty(this.childPayIdx)) {
            this.childPayIdx = new ArrayList<>();
        }

        // Values are appended in call order with no duplicate check, so adding the same index
        // twice stores it twice.
        this.childPayIdx.add(childPayIdx);
    }

    public String dfEncryptOrderNo() {
        // Returns the result of DfAesUtil.encrypt on orderNo; the stored orderNo itself is not
        // changed.
        return DfAesUtil.encrypt(orderNo);
    }

}
