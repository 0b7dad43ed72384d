/*
 * A mutable refund request; every setter returns this so calls can be chained. The ticket pay
 * mode's originRefund fills paySeq with the ticket number, along with payCode, refundFee and
 * payCard, and sets oriRefund and revoke. Its refund then reads paySeq, refundFee and remark.
 * Several fields are transient, so a copy made by Java serialization loses them.
 */
package com.zaldarel.szpos.services.paysvc.obj;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款请求对象
 */
public class RefReq implements Serializable {
    /**
     * Transient, as are erpPosNo, originOrderPayVO, requestSequence, revoke and transFee; after
     * Java deserialization each reads null or false.
     */
    private transient String autCode;
    private String casherCode;
    private transient String erpPosNo;
    /**
     * This is not transient, unlike revoke, so it survives Java serialization.
     */
    private boolean oriRefund;
    private transient OrderPayVO originOrderPayVO;
    private String passWord;
    private String payCard;

    private String payCode;
    private String payReq;
    /**
     * For ticket refunds this carries the ticket number to refund, and an empty value makes the
     * refund fail without a remote call.
     */
    private String paySeq;

    private String reason;
    /**
     * In the ticket refund this is one of the three bounds whose smallest value becomes the
     * refunded amount, so it caps the refund even when the ticket's face fee is larger.
     */
    private BigDecimal refundFee;
    private String remark;
    private transient String requestSequence;
    private transient boolean revoke;
    /**
     * This starts false, so a request marks the refund as complete only when
     * setRefundComplete(true) is called.
     */
    private boolean refundComplete = false;
    private WholeSalerVO wholeSalerVO;

    private transient BigDecimal transFee;


    public RefReq setAutCode(String autCode) {
        this.autCode = autCode;
        return this;
    }

    public RefReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public RefReq setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    /**
     * originRefund passes true here; callers building a RefReq by hand get false unless they set
     * it.
     */
    public RefReq setOriRefund(boolean oriRefund) {
        this.oriRefund = oriRefund;
        return this;
    }

    public RefReq setOriginOrderPayVO(OrderPayVO orderPayVO) {
        this.originOrderPayVO = orderPayVO;
        return this;
    }

    public RefReq setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public RefReq setPayCard(String payCard) {
        this.payCard = payCard;
        return this;
    }

    public RefReq setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public RefReq setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }

    public RefReq setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }

    public RefReq setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public RefReq setRefundComplete(boolean refundComplete) {
        this.refundComplete = refundComplete;
        return this;
    }

    public RefReq setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
        return this;
    }

    public RefReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public RefReq setRequestSequence(String requestSequence) {
        this.requestSequence = requestSequence;
        return this;
    }

    /**
     * Because the field is transient, a value set here is lost after Java serialization and reads
     * back as false.
     */
    public RefReq setRevoke(boolean revoke) {
        this.revoke = revoke;
        return this;
    }

    public RefReq setTransFee(BigDecimal transFee) {
        this.transFee = transFee;
        return this;
    }

    public RefReq setWholeSalerVO(WholeSalerVO wholeSalerVO) {
        this.wholeSalerVO = wholeSalerVO;
        return this;
    }

    public String getPayCode() {
        return this.payCode;
    }

    public BigDecimal getRefundFee() {
        return this.refundFee;
    }

    public String getReason() {
        return this.reason;
    }

    public String getPayReq() {
        return this.payReq;
    }

    public String getPaySeq() {
        return this.paySeq;
    }

    public String getCasherCode() {
        return this.casherCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getPayCard() {
        return this.payCard;
    }

    public String getAutCode() {
        return this.autCode;
    }

    public String getErpPosNo() {
        return this.erpPosNo;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public WholeSalerVO getWholeSalerVO() {
        return this.wholeSalerVO;
    }

    public boolean isOriRefund() {
        return this.oriRefund;
    }

    public boolean isRevoke() {
        return this.revoke;
    }

    public boolean isRefundComplete() {
        return this.refundComplete;
    }

    public String getRequestSequence() {
        return this.requestSequence;
    }

    /**
     * This is null unless set, and null again on a deserialized copy because the field is
     * transient.
     */
    public BigDecimal getTransFee() {
        return this.transFee;
    }

    /**
     * This returns the payment line passed in, not a copy. It is null after Java deserialization
     * because the field is transient.
     */
    public OrderPayVO getOriginOrderPayVO() {
        return this.originOrderPayVO;
    }
}
