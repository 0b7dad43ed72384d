/*
 * Holds one sale row of the sal_order table: an order number, till and casher fields, fee amounts
 * kept as text, a Double point value, several status strings and remarks. Every setter returns
 * this, so a record can be filled in one chained expression, and the getters read the values back
 * unchanged. Three @Transient lists carry the order's pay, item and discount lines beside the row,
 * and two @Transient dates sit beside saleTime. This class never fills or links any of these five
 * itself.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.Date;
import java.util.List;

@Table(name = "sal_order")
public class OrderDB {
    @Id(autoincrement = true)
    private Long orderId;
    @Index(name = "index_order_orderNo", unique = true)
    @NotNull
    private String orderNo;
    private String orgCode;
    private String posNo;
    private String erpPosNo;
    private String transType;
    private String orderType;
    private String casherId;
    private String casherCode;
    private String casherName;
    /**
     * billDate is plain text while saleTime is a Date with index_order_saleTime. No method here
     * keeps the two in step, so each has to be set on its own.
     */
    private String billDate;
    @Index(name = "index_order_saleTime")
    private Date saleTime;
    private String vipCard;
    private String vipMobile;
    /**
     * All fee amounts are Strings, so this class never adds them up or checks that, for example,
     * actualFee plus discFee equals totalFee. Empty or null values pass through unchanged.
     */
    private String totalFee;
    private String actualFee;
    private String payFee;
    private String chgFee;
    private String discFee;
    private String pluDiscFee;
    private String payDiscFee;
    private String pluActualFee;
    /**
     * point is the only numeric amount and is a boxed Double, so it can be null; unboxing a null
     * getPoint() into a double throws NullPointerException.
     */
    private Double point;
    /**
     * wztStatus and wjfStatus are the only status fields given an index; wtkStatus, wftStatus,
     * status and shiftStatus have none.
     */
    @Index(name = "index_order_wztStatus")
    private String wztStatus;
    @Index(name = "index_order_wjfStatus")
    private String wjfStatus;
    private String wtkStatus;
    private String wftStatus;
    private String status;
    private String sourceOrderNo;
    private String workNo;
    private String remark;
    private String msg;
    private String ordextInfo;
    private String shiftStatus;


    /**
     * setPayList, setPluList and setDiscList keep the caller's list object itself, so adding to
     * that list later changes what the matching getter returns. OrderDiscDB rows tie back to this
     * order through orderNo.
     */
    @Transient
    private List<OrderPayDB> payList;
    @Transient
    private List<OrderPluSkuDB> pluList;
    @Transient
    private List<OrderDiscDB> discList;


    @Transient
    private Date startDate;

    @Transient
    private Date endDate;

    /**
     * Like every setter in this class it returns this, so new
     * OrderDB().setOrderNo(n).setActualFee("12.50").setStatus(s) builds a record in one
     * expression; passing null simply clears the field.
     */
    public OrderDB setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public OrderDB setBillDate(String billDate) {
        this.billDate = billDate;
        return this;
    }

    public OrderDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public OrderDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public OrderDB setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public OrderDB setChgFee(String chgFee) {
        this.chgFee = chgFee;
        return this;
    }

    public OrderDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderDB setDiscList(List<OrderDiscDB> discList) {
        this.discList = discList;
        return this;
    }

    public OrderDB setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public OrderDB setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public OrderDB setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public OrderDB setOrderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderDB setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderDB setOrdextInfo(String ordextInfo) {
        this.ordextInfo = ordextInfo;
        return this;
    }

    public OrderDB setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public OrderDB setPayDiscFee(String payDiscFee) {
        this.payDiscFee = payDiscFee;
        return this;
    }

    public OrderDB setPayFee(String payFee) {
        this.payFee = payFee;
        return this;
    }

    public OrderDB setPayList(List<OrderPayDB> payList) {
        this.payList = payList;
        return this;
    }

    public OrderDB setPluActualFee(String pluActualFee) {
        this.pluActualFee = pluActualFee;
        return this;
    }

    public OrderDB setPluDiscFee(String pluDiscFee) {
        this.pluDiscFee = pluDiscFee;
        return this;
    }

    public OrderDB setPluList(List<OrderPluSkuDB> pluList) {
        this.pluList = pluList;
        return this;
    }

    public OrderDB setPoint(Double point) {
        this.point = point;
        return this;
    }

    public OrderDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public OrderDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Stores the caller's Date itself, so changing that Date afterwards also changes this order's
     * saleTime.
     */
    public OrderDB setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public OrderDB setShiftStatus(String shiftStatus) {
        this.shiftStatus = shiftStatus;
        return this;
    }

    public OrderDB setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
        return this;
    }

    public OrderDB setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public OrderDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public OrderDB setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public OrderDB setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public OrderDB setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public OrderDB setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
        return this;
    }

    public OrderDB setWftStatus(String wftStatus) {
        this.wftStatus = wftStatus;
        return this;
    }

    public OrderDB setWjfStatus(String wjfStatus) {
        this.wjfStatus = wjfStatus;
        return this;
    }

    public OrderDB setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public OrderDB setWtkStatus(String wtkStatus) {
        this.wtkStatus = wtkStatus;
        return this;
    }

    public OrderDB setWztStatus(String wztStatus) {
        this.wztStatus = wztStatus;
        return this;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public String getTransType() {
        return transType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getBillDate() {
        return billDate;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getActualFee() {
        return actualFee;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getChgFee() {
        return chgFee;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getPluDiscFee() {
        return pluDiscFee;
    }

    public String getPayDiscFee() {
        return payDiscFee;
    }

    public String getPluActualFee() {
        return pluActualFee;
    }

    public Double getPoint() {
        return point;
    }

    public String getWztStatus() {
        return wztStatus;
    }

    public String getWjfStatus() {
        return wjfStatus;
    }

    public String getWtkStatus() {
        return wtkStatus;
    }

    public String getWftStatus() {
        return wftStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrdextInfo() {
        return ordextInfo;
    }

    public String getShiftStatus() {
        return shiftStatus;
    }

    public List<OrderPayDB> getPayList() {
        return payList;
    }

    public List<OrderPluSkuDB> getPluList() {
        return pluList;
    }

    public List<OrderDiscDB> getDiscList() {
        return discList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
