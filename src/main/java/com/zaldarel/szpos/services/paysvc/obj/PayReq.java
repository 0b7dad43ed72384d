/*
 * A mutable request holding the input for one payment attempt: the scanned code, cashier,
 * terminal, amount and mode-specific data such as a face-pay token, ticket batch or wholesaler.
 * Every setter returns this, so calls can be chained. Pay modes may rewrite fields while handling
 * the request; the ticket pay mode replaces authCode with the verified ticket number.
 */
package com.zaldarel.szpos.services.paysvc.obj;

import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付请求对象
 */
public class PayReq implements Serializable {
    /**
     * This holds the code the customer presented. The ticket pay mode uses it as the card number
     * for the ticket lookup.
     */
    private String authCode;
    private String casherCode;
    private String chanCode;

    /**
     * Because this field is transient, Java serialization leaves it out, and a deserialized copy
     * reads null here.
     */
    private transient String encrypPassWord;

    private String facePayMode;
    private String facePayToken;
    private String openId;
    private String passWord;
    private String payCode;
    private String posNo;
    private String remark;

    private String requestSequence;

    /**
     * These two fields are protected rather than private, so subclasses and classes in this
     * package can reach them without the setters.
     */
    protected String terminalId;
    protected String terminalParams;
    private TicketBatchVO ticketBatchVO;
    private BigDecimal totalFee;

    private String transSeq;
    private WholeSalerVO wholeSalerVO;

    /**
     * This and the two flags below start false, so a request built without calling their setters
     * reports no saved change, no card swipe and an incomplete payment.
     */
    private boolean saveChgFlag = false;

    private boolean swipingCard = false;
    private boolean payComplete = false;
    private String abcpAppId;
    private String alipayBizTId;

    /**
     * This creates a request with every field null or false, to be filled through the chained
     * setters.
     */
    public PayReq() {
    }

    public PayReq setAbcpAppId(String appId) {
        this.abcpAppId = appId;
        return this;
    }

    public PayReq setAlipayBizTId(String alipayBizTId) {
        this.alipayBizTId = alipayBizTId;
        return this;
    }

    /**
     * This returns this for chaining. A caller that reads the code back after a ticket payment
     * gets the ticket number written by the pay mode, not the original scan.
     */
    public PayReq setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public PayReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public PayReq setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }

    public PayReq setEncrypPassWord(String encrypPassWord) {
        this.encrypPassWord = encrypPassWord;
        return this;
    }

    public PayReq setFacePayMode(String facePayMode) {
        this.facePayMode = facePayMode;
        return this;
    }

    public PayReq setFacePayToken(String facePayToken) {
        this.facePayToken = facePayToken;
        return this;
    }

    public PayReq setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public PayReq setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public PayReq setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public PayReq setPayComplete(boolean payComplete) {
        this.payComplete = payComplete;
        return this;
    }

    public PayReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public PayReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PayReq setRequestSequence(String requestSequence) {
        this.requestSequence = requestSequence;
        return this;
    }

    public PayReq setSaveChgFlag(boolean saveChgFlag) {
        this.saveChgFlag = saveChgFlag;
        return this;
    }

    public PayReq setSwipingCard(boolean swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public PayReq setTerminalId(String terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    public PayReq setTerminalParams(String terminalParams) {
        this.terminalParams = terminalParams;
        return this;
    }

    public PayReq setTicketBatchVO(TicketBatchVO ticketBatchVO) {
        this.ticketBatchVO = ticketBatchVO;
        return this;
    }

    /**
     * The amount is stored as given; this class does no checks for null, sign or scale.
     */
    public PayReq setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public PayReq setTransSeq(String transSeq) {
        this.transSeq = transSeq;
        return this;
    }

    public PayReq setWholeSalerVO(WholeSalerVO wholeSalerVO) {
        this.wholeSalerVO = wholeSalerVO;
        return this;
    }

    public String getPayCode() {
        return this.payCode;
    }

    public BigDecimal getTotalFee() {
        return this.totalFee;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getPosNo() {
        return this.posNo;
    }

    public String getCasherCode() {
        return this.casherCode;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getTerminalParams() {
        return this.terminalParams;
    }

    public WholeSalerVO getWholeSalerVO() {
        return this.wholeSalerVO;
    }

    public String getTransSeq() {
        return this.transSeq;
    }

    public String getFacePayToken() {
        return this.facePayToken;
    }

    public String getFacePayMode() {
        return this.facePayMode;
    }

    public String getChanCode() {
        return this.chanCode;
    }

    public String getOpenId() {
        return this.openId;
    }

    public TicketBatchVO getTicketBatchVO() {
        return this.ticketBatchVO;
    }

    public boolean isSaveChgFlag() {
        return this.saveChgFlag;
    }

    public boolean isSwipingCard() {
        return this.swipingCard;
    }

    public boolean isPayComplete() {
        return this.payComplete;
    }

    /**
     * On a copy restored by Java deserialization this returns null, because the field is
     * transient.
     */
    public String getEncrypPassWord() {
        return this.encrypPassWord;
    }

    public String getAbcpAppId() {
        return this.abcpAppId;
    }

    public String getAlipayBizTId() {
        return this.alipayBizTId;
    }

    /**
     * This returns null unless setRequestSequence was called; the constructor sets no default.
     */
    public String getRequestSequence() {
        return this.requestSequence;
    }
}
