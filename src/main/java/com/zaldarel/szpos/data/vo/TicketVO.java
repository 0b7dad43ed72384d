/*
 * Describes one ticket across its life: identity and campaign, face amount and apportion limit,
 * validity window and grant, and the order, store, terminal and cashier that used it. It also
 * holds member and status. Fastjson reads and writes it, using fixed date patterns and
 * BigDecimalDeserializer for amounts. Java serialization stores everything except the transient
 * working fields (sale fee, payment request and sequence, verified SKU lines). Every setter
 * returns this, so a ticket is filled by chaining calls.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.ticket.vo.UseTicketPluSkuVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 零食券
 */
public class TicketVO implements Serializable {
    /**
     * A fixed serialVersionUID lets streams written by earlier compilations of this class still be
     * read; changing it makes those reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The ids are boxed Long, so unset values are null rather than 0.
     */
    private Long ticketId;
    private Long dscId;
    /*活动条码*/
    private String dscBillno;
    private String dscName;
    /*零食券编号*/
    private String ticketNo;

    /*零食劵金额*/
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFee;
    /*零食券分摊限额*/
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal limitFee;
    /*零食券类型*/
    private String ticketType;
    /*有效期开始时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date volidStartTime;
    /*有效期结束时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")

    private Date volidEndTime;

    /*发券时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")

    private Date grantTime;

    /*使用的订单号*/
    private String useOrderNo;
    /*机构*/
    private String useOrgCode;
    /*使用pos号*/
    private String usePosNo;
    /*使用erppos*/
    private String useErpPosNo;
    /*使用人*/
    private String useCasherId;
    private String useCasherCode;
    /*使用时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date useTime;
    /*使用零食劵金额*/
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal useFee;
    /*订单金额*/
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal orderFee;
    /*发券订单号*/
    private String grantOrderNo;
    /*零食券版本号*/
    private Integer version;
    /*会员ID*/
    private String vipCode;
    /*会员名字*/
    private String vipName;
    /*状态*/
    private String status;

    /*生效模板ID*/
    private String templateId;

    /**
     * Unlike the payment fields below, verifyToken is not transient, so Java serialization keeps
     * it.
     */
    private String verifyToken;

    /**
     * A new instance starts with saleFee at ZERO. Deserialization does not run this initializer
     * for a transient field, so a deserialized ticket has null here.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private  transient  BigDecimal saleFee = BigDecimal.ZERO;
    /**
     * ticketNoList is serialized with the ticket, unlike the transient fields around it.
     */
    private  List<String> ticketNoList;

    private String ticketOrderId;
    /**
     * payReq and paySeq live only in the running instance and come back null after Java
     * deserialization.
     */
    private transient String payReq;
    private transient String paySeq;

    /*已登记商品明细*/
    private transient List<UseTicketPluSkuVO> verifiedSkuList;

    /**
     * Each setter stores its argument as given, null included, and returns this, e.g. new
     * TicketVO().setTicketNo(no).setTicketFee(fee).
     */
    public TicketVO setDscBillno(String dscBillno) {
        this.dscBillno = dscBillno;
        return this;
    }

    public TicketVO setDscId(Long dscId) {
        this.dscId = dscId;
        return this;
    }

    public TicketVO setDscName(String dscName) {
        this.dscName = dscName;
        return this;
    }

    public TicketVO setGrantOrderNo(String grantOrderNo) {
        this.grantOrderNo = grantOrderNo;
        return this;
    }

    /**
     * Dates are stored by reference, so changing the passed Date object later changes this
     * ticket's value too.
     */
    public TicketVO setGrantTime(Date grantTime) {
        this.grantTime = grantTime;
        return this;
    }

    public TicketVO setLimitFee(BigDecimal limitFee) {
        this.limitFee = limitFee;
        return this;
    }

    public TicketVO setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
        return this;
    }

    public TicketVO setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }

    public TicketVO setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }

    /**
     * Passing null replaces the ZERO default, so readers of getSaleFee then get null.
     */
    public TicketVO setSaleFee(BigDecimal saleFee) {
        this.saleFee = saleFee;
        return this;
    }

    public TicketVO setStatus(String status) {
        this.status = status;
        return this;
    }

    public TicketVO setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public TicketVO setTicketFee(BigDecimal ticketFee) {
        this.ticketFee = ticketFee;
        return this;
    }

    public TicketVO setTicketId(Long ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public TicketVO setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public TicketVO setTicketNoList(List<String> ticketNoList) {
        this.ticketNoList = ticketNoList;
        return this;
    }

    public TicketVO setTicketOrderId(String ticketOrderId) {
        this.ticketOrderId = ticketOrderId;
        return this;
    }

    public TicketVO setTicketType(String ticketType) {
        this.ticketType = ticketType;
        return this;
    }

    public TicketVO setUseCasherCode(String useCasherCode) {
        this.useCasherCode = useCasherCode;
        return this;
    }

    public TicketVO setUseCasherId(String useCasherId) {
        this.useCasherId = useCasherId;
        return this;
    }

    public TicketVO setUseErpPosNo(String useErpPosNo) {
        this.useErpPosNo = useErpPosNo;
        return this;
    }

    public TicketVO setUseFee(BigDecimal useFee) {
        this.useFee = useFee;
        return this;
    }

    public TicketVO setUseOrderNo(String useOrderNo) {
        this.useOrderNo = useOrderNo;
        return this;
    }

    public TicketVO setUseOrgCode(String useOrgCode) {
        this.useOrgCode = useOrgCode;
        return this;
    }

    public TicketVO setUsePosNo(String usePosNo) {
        this.usePosNo = usePosNo;
        return this;
    }

    public TicketVO setUseTime(Date useTime) {
        this.useTime = useTime;
        return this;
    }

    /**
     * Stored by reference and transient, so it is dropped by Java serialization.
     */
    public TicketVO setVerifiedSkuList(List<UseTicketPluSkuVO> verifiedSkuList) {
        this.verifiedSkuList = verifiedSkuList;
        return this;
    }

    public TicketVO setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
        return this;
    }

    /**
     * Boxed Integer, so the version stays null until set.
     */
    public TicketVO setVersion(Integer version) {
        this.version = version;
        return this;
    }

    public TicketVO setVipCode(String vipCode) {
        this.vipCode = vipCode;
        return this;
    }

    public TicketVO setVipName(String vipName) {
        this.vipName = vipName;
        return this;
    }

    public TicketVO setVolidEndTime(Date volidEndTime) {
        this.volidEndTime = volidEndTime;
        return this;
    }

    public TicketVO setVolidStartTime(Date volidStartTime) {
        this.volidStartTime = volidStartTime;
        return this;
    }

    /**
     * No equals or hashCode is defined, so two tickets with the same ticketNo are still distinct
     * entries in sets and map keys.
     */
    public Long getTicketId() {
        return ticketId;
    }

    public Long getDscId() {
        return dscId;
    }

    public String getDscBillno() {
        return dscBillno;
    }

    public String getDscName() {
        return dscName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public BigDecimal getTicketFee() {
        return ticketFee;
    }

    public BigDecimal getLimitFee() {
        return limitFee;
    }

    public String getTicketType() {
        return ticketType;
    }

    public Date getVolidStartTime() {
        return volidStartTime;
    }

    public Date getVolidEndTime() {
        return volidEndTime;
    }

    public Date getGrantTime() {
        return grantTime;
    }

    public String getUseOrderNo() {
        return useOrderNo;
    }

    public String getUseOrgCode() {
        return useOrgCode;
    }

    public String getUsePosNo() {
        return usePosNo;
    }

    public String getUseErpPosNo() {
        return useErpPosNo;
    }

    public String getUseCasherId() {
        return useCasherId;
    }

    public String getUseCasherCode() {
        return useCasherCode;
    }

    public Date getUseTime() {
        return useTime;
    }

    public BigDecimal getUseFee() {
        return useFee;
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public String getGrantOrderNo() {
        return grantOrderNo;
    }

    public Integer getVersion() {
        return version;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipName() {
        return vipName;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public List<String> getTicketNoList() {
        return ticketNoList;
    }

    public String getTicketOrderId() {
        return ticketOrderId;
    }

    /**
     * Null for a ticket whose payment request was never set, and after Java deserialization.
     */
    public String getPayReq() {
        return payReq;
    }

    public String getPaySeq() {
        return paySeq;
    }

    /**
     * Returns ZERO for a fresh instance unless set, and null after Java deserialization.
     */
    public BigDecimal getSaleFee() {
        return saleFee;
    }

    /**
     * The returned list is the stored one, so changing it changes this ticket's verified lines.
     */
    public List<UseTicketPluSkuVO> getVerifiedSkuList() {
        return verifiedSkuList;
    }

}
