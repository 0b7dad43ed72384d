/*
 * Plain order record with one field per order attribute, chainable setters, getters, and four
 * lists of payment, item and discount rows. No method validates, converts or copies anything: each
 * setter stores the given reference and returns this, and each getter returns the stored
 * reference. Because of this, lists and Date values stay shared with the caller. Only the list
 * fields carry the Transient annotation; the scalar fields do not.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Transient;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null. Amounts are BigDecimal, and nothing here enforces any relation among
 * totalFee, actualFee, payFee, chgFee, discFee or the item and payment discount totals.
 */
public class AptOrderDB {
    /**
     * 订单流水号
     */
    private Long orderId;
    /**
     * 机构编码
     */
    private String orgCode;
    /**
     * 单号
     */
    private String orderNo;
    /**
     * 交易类型
     */
    private String transType;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 收银机号
     */
    private String posNo;
    /**
     * ERP收银机号
     */
    private String erpPosNo;
    /**
     * 收银员工号
     */
    private String casherId;
    /**
     * 收银员编号
     */
    private String casherCode;
    /**
     * 收银员姓名
     */
    private String casherName;
    /**
     * 销售时间
     */
    private Date saleTime;
    /**
     * 会员卡号
     */
    private String vipCard;
    /**
     * 会员手机号
     */
    private String vipMobile;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 客户手机号
     */
    private String customerMobile;
    /**
     * 提货方式
     */
    private String takeType;
    /**
     * 提货门店编码
     */
    private String takeOrgCode;
    /**
     * 提货门店名称
     */
    private String takeOrgName;
    /**
     * 取货时间
     */
    private Date takeTime;
    /**
     * 生产门店编码
     */
    private String productionOrgCode;
    /**
     * 生产门店名称
     */
    private String productionOrgName;
    /**
     * 配送地址
     */
    private String address;
    /**
     * 总金额
     */
    private BigDecimal totalFee;
    /**
     * 实收金额
     */
    private BigDecimal actualFee;
    /**
     * 收款金额
     */
    private BigDecimal payFee;
    /**
     * 找零金额
     */
    private BigDecimal chgFee;
    /**
     * 优惠金额
     */
    private BigDecimal discFee;
    /**
     * 状态
     */
    private String status;
    /**
     * 消息
     */
    private String msg;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展信息
     */
    private String ordextInfo;
    /**
     * 原单号
     */
    private String sourceOrderNo;
    /**
     * 商品总优惠金额
     */
    private BigDecimal pluDiscFee;
    /**
     * 收款总优惠金额
     */
    private BigDecimal payDiscFee;
    /**
     * 商品实付总金额
     */
    private BigDecimal pluActualFee;
    /**
     * 更新收银员ID
     */
    private String updateCasherId;
    /**
     * 更新收银员代码
     */
    private String updateCasherCode;

    /**
     * Payment rows of the order, marked Transient, unlike the scalar fields above.
     */
    @Transient
    private List<OrderPayDB> payList;

    /**
     * Item rows of the order, also marked Transient.
     */
    @Transient
    private List<OrderPluSkuDB> pluList;

    /**
     * Discount rows of the order, also marked Transient.
     */
    @Transient
    private List<OrderDiscDB> discList;

    /**
     * A second list with the same OrderPayDB element type as payList; nothing in this class links
     * the two.
     */
    @Transient
    private List<OrderPayDB> pickUpOrderPayList;

    /**
     * Setters are fluent and return this, so calls can chain, for example new
     * AptOrderDB().setOrderNo(no).setTotalFee(fee).getTotalFee() returns fee.
     */
    public AptOrderDB setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public AptOrderDB setAddress(String address) {
        this.address = address;
        return this;
    }

    public AptOrderDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public AptOrderDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public AptOrderDB setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public AptOrderDB setChgFee(BigDecimal chgFee) {
        this.chgFee = chgFee;
        return this;
    }

    public AptOrderDB setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    public AptOrderDB setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public AptOrderDB setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDiscList.
     */
    public AptOrderDB setDiscList(List<OrderDiscDB> discList) {
        this.discList = discList;
        return this;
    }

    public AptOrderDB setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public AptOrderDB setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * orderId is a boxed Long, so null means it is unset; nothing in this class assigns one.
     */
    public AptOrderDB setOrderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    public AptOrderDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public AptOrderDB setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * The extension info is kept as an opaque string; this class does not parse it.
     */
    public AptOrderDB setOrdextInfo(String ordextInfo) {
        this.ordextInfo = ordextInfo;
        return this;
    }

    public AptOrderDB setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public AptOrderDB setPayDiscFee(BigDecimal payDiscFee) {
        this.payDiscFee = payDiscFee;
        return this;
    }

    public AptOrderDB setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
        return this;
    }

    /**
     * Stores the list reference as given, null included; no empty list is substituted.
     */
    public AptOrderDB setPayList(List<OrderPayDB> payList) {
        this.payList = payList;
        return this;
    }

    public AptOrderDB setPickUpOrderPayList(List<OrderPayDB> pickUpOrderPayList) {
        this.pickUpOrderPayList = pickUpOrderPayList;
        return this;
    }

    public AptOrderDB setPluActualFee(BigDecimal pluActualFee) {
        this.pluActualFee = pluActualFee;
        return this;
    }

    public AptOrderDB setPluDiscFee(BigDecimal pluDiscFee) {
        this.pluDiscFee = pluDiscFee;
        return this;
    }

    public AptOrderDB setPluList(List<OrderPluSkuDB> pluList) {
        this.pluList = pluList;
        return this;
    }

    public AptOrderDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public AptOrderDB setProductionOrgCode(String productionOrgCode) {
        this.productionOrgCode = productionOrgCode;
        return this;
    }

    public AptOrderDB setProductionOrgName(String productionOrgName) {
        this.productionOrgName = productionOrgName;
        return this;
    }

    public AptOrderDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Date is mutable and stored by reference, so changing the passed Date later also changes this
     * order's saleTime.
     */
    public AptOrderDB setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public AptOrderDB setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
        return this;
    }

    public AptOrderDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public AptOrderDB setTakeOrgCode(String takeOrgCode) {
        this.takeOrgCode = takeOrgCode;
        return this;
    }

    public AptOrderDB setTakeOrgName(String takeOrgName) {
        this.takeOrgName = takeOrgName;
        return this;
    }

    /**
     * Like saleTime, takeTime keeps the caller's Date instance.
     */
    public AptOrderDB setTakeTime(Date takeTime) {
        this.takeTime = takeTime;
        return this;
    }

    public AptOrderDB setTakeType(String takeType) {
        this.takeType = takeType;
        return this;
    }

    /**
     * No scale, sign or null check is made; the value is stored exactly as passed.
     */
    public AptOrderDB setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public AptOrderDB setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public AptOrderDB setUpdateCasherCode(String updateCasherCode) {
        this.updateCasherCode = updateCasherCode;
        return this;
    }

    public AptOrderDB setUpdateCasherId(String updateCasherId) {
        this.updateCasherId = updateCasherId;
        return this;
    }

    public AptOrderDB setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public AptOrderDB setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
        return this;
    }

    /**
     * Getters return fields unchanged, so a field that was never set returns null.
     */
    public Long getOrderId() {
        return orderId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTransType() {
        return transType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getErpPosNo() {
        return erpPosNo;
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

    public Date getSaleTime() {
        return saleTime;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getTakeType() {
        return takeType;
    }

    public String getTakeOrgCode() {
        return takeOrgCode;
    }

    public String getTakeOrgName() {
        return takeOrgName;
    }

    public Date getTakeTime() {
        return takeTime;
    }

    public String getProductionOrgCode() {
        return productionOrgCode;
    }

    public String getProductionOrgName() {
        return productionOrgName;
    }

    public String getAddress() {
        return address;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public BigDecimal getChgFee() {
        return chgFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrdextInfo() {
        return ordextInfo;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public BigDecimal getPluDiscFee() {
        return pluDiscFee;
    }

    public BigDecimal getPayDiscFee() {
        return payDiscFee;
    }

    public BigDecimal getPluActualFee() {
        return pluActualFee;
    }

    public String getUpdateCasherId() {
        return updateCasherId;
    }

    public String getUpdateCasherCode() {
        return updateCasherCode;
    }

    /**
     * Returns the stored list itself, or null if it was never set; callers cannot rely on getting
     * an empty list.
     */
    public List<OrderPayDB> getPayList() {
        return payList;
    }

    public List<OrderPluSkuDB> getPluList() {
        return pluList;
    }

    public List<OrderDiscDB> getDiscList() {
        return discList;
    }

    /**
     * Has the same OrderPayDB element type as getPayList but returns a separate field.
     */
    public List<OrderPayDB> getPickUpOrderPayList() {
        return pickUpOrderPayList;
    }
}
