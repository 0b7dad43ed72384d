/*
 * Describes one ticket to give: an id, a bill number and a name, two amounts read from JSON
 * through a custom BigDecimal deserializer, a give count, an order number, a payment mode limit, a
 * flag string, the member linked after giving, and a list of detail records. Every setter returns
 * this, so one ticket can be built in a single chained expression and then placed in the list held
 * by GiveTicketInfoVO.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization of an instance also writes any non-null vipVO and ticketDetails, and it fails
 * if their runtime classes are not serializable.
 */
public class GiveTicketVO implements Serializable {

    /**
     * 卡券ID
     */
    private Integer dscId;
    /**
     * 卡券编号
     */
    private String dscBillno;

    /**
     * 卡券名称
     */
    private String dscName;
    /**
     * 卡券金额，面值
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalGiveFee;
    /**
     * 卡券面值
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;

    /**
     * 赠送额度
     */
    private Integer totalGiveCount;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 付款方式限制
     */
    private String payModeLimit;
    /**
     * 是否当Pos赠送真实卡券
     */
    private String giveIfUseTicket;

    /**
     * 赠送卡券后 关联的会员信息
     */
    private VipVO vipVO;

    /**
     * 赠送卡券详情
     */
    private List<GiveTicketDetail> ticketDetails;

    /**
     * Setters assign the value without any check, accept null for every field and return this for
     * chaining.
     */
    public GiveTicketVO setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public GiveTicketVO setDscBillno(String dscBillno) {
        this.dscBillno = dscBillno;
        return this;
    }

    public GiveTicketVO setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public GiveTicketVO setDscName(String dscName) {
        this.dscName = dscName;
        return this;
    }

    public GiveTicketVO setGiveIfUseTicket(String giveIfUseTicket) {
        this.giveIfUseTicket = giveIfUseTicket;
        return this;
    }

    public GiveTicketVO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public GiveTicketVO setPayModeLimit(String payModeLimit) {
        this.payModeLimit = payModeLimit;
        return this;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through this
     * object.
     */
    public GiveTicketVO setTicketDetails(List<GiveTicketDetail> ticketDetails) {
        this.ticketDetails = ticketDetails;
        return this;
    }

    /**
     * The count is an Integer, so an unset count stays null rather than 0, and callers that unbox
     * it must check for null first.
     */
    public GiveTicketVO setTotalGiveCount(Integer totalGiveCount) {
        this.totalGiveCount = totalGiveCount;
        return this;
    }

    public GiveTicketVO setTotalGiveFee(BigDecimal totalGiveFee) {
        this.totalGiveFee = totalGiveFee;
        return this;
    }

    public GiveTicketVO setVipVO(VipVO vipVO) {
        this.vipVO = vipVO;
        return this;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getDscBillno() {
        return dscBillno;
    }

    public String getDscName() {
        return dscName;
    }

    public BigDecimal getTotalGiveFee() {
        return totalGiveFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public Integer getTotalGiveCount() {
        return totalGiveCount;
    }

    public String getPayModeLimit() {
        return payModeLimit;
    }

    public String getGiveIfUseTicket() {
        return giveIfUseTicket;
    }

    public VipVO getVipVO() {
        return vipVO;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Unlike getTicketList in GiveTicketInfoVO, this returns the field as it stands, so it is null
     * until setTicketDetails is called or the JSON supplies the list.
     */
    public List<GiveTicketDetail> getTicketDetails() {
        return ticketDetails;
    }
}
