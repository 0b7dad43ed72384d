/*
 * Flat order view built by the two static fromDB factories, one from a regular sale row (OrderDB)
 * and one from a value-added service row (VasOrderDB). Every setter returns this, so the factories
 * chain them to copy fields in groups. The regular path maps the discount, goods and payment lists
 * through the fromDB methods of SaleOrderDisc, SaleOrderPlu and SaleOrderPay, while the service
 * path fills only payments plus the service code and name. Any field a path does not copy stays
 * null, so which fields are present depends on the source row. Amounts and point are held as
 * strings, and fastjson formats both dates as yyyy-MM-dd HH:mm:ss.
 */
package com.zaldarel.szpos.services.order.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.VasOrderDB;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so only the default one exists; fromDB fills instances field by
 * field through the chained setters.
 */
public class SaleOrder {
    /**
     * 组织Id
     */
    private String orgCode;
    /**
     * 订单号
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
     * 本地POS机Id
     */
    private String posNo;
    /**
     * 账表POS机Id
     */
    private String erpPosNo;
    /**
     * 收银员ID
     */
    private String casherId;
    /**
     * 收银员编号
     */
    private String casherCode;
    /**
     * 订单日期
     */
    private String billDate;
    /**
     * 会员卡号
     */
    private String vipCard;
    /**
     * 会员手机号
     */
    private String vipMobile;
    /**
     * 收银员姓名
     */
    private String casherName;
    /**
     * 交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    /**
     * 总金额
     */
    private String totalFee;
    /**
     * 总实际金额
     */
    private String actualFee;
    /**
     * 支付金额
     */
    private String payFee;
    /**
     * 找零金额
     */
    private String chgFee;
    /**
     * 优惠金额
     */
    private String discFee;
    /**
     * 商品优惠金额
     */
    private String pluDiscFee;
    /**
     * 支付优惠金额
     */
    private String payDiscFee;
    /**
     * 商品总实际金额
     */
    private String pluActualFee;
    /**
     * 积分
     */
    private String point;
    /**
     * 备注
     */
    private String msg;
    /**
     * Second free-text field next to msg; fromDB(OrderDB) copies both, while fromDB(VasOrderDB)
     * copies only this one.
     */
    private String remark;
    /**
     * 班次编号
     */
    private String workNo;
    /**
     * 订单状态
     */
    private String status;
    /**
     * These three status strings are copied unchanged from OrderDB; the VasOrderDB path leaves
     * them null and fills status instead.
     */
    private String wjfStatus;
    private String wztStatus;
    private String wtkStatus;
    /**
     * 增值业务CODE
     */
    private String vasCode;
    /**
     * 增值业务名称
     */
    private String vasName;
    /**
     * 交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date transTime;
    /**
     * 额外信息
     */
    private String ordextInfo;
    /**
     * 原始订单号
     */
    private String sourceOrderNo;
    /**
     * 支付列表
     */
    private List<SaleOrderPay> payList;
    /**
     * 商品条目列表
     */
    private List<SaleOrderPlu> pluList;
    /**
     * 优惠列表
     */
    private List<SaleOrderDisc> discList;

    /**
     * Each setter returns this, which lets fromDB chain several assignments on one line; none
     * validates or converts, so null and any string are stored as given.
     */
    public SaleOrder setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public SaleOrder setBillDate(String billDate) {
        this.billDate = billDate;
        return this;
    }

    public SaleOrder setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public SaleOrder setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public SaleOrder setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public SaleOrder setChgFee(String chgFee) {
        this.chgFee = chgFee;
        return this;
    }

    public SaleOrder setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDiscList.
     */
    public SaleOrder setDiscList(List<SaleOrderDisc> discList) {
        this.discList = discList;
        return this;
    }

    public SaleOrder setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public SaleOrder setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SaleOrder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public SaleOrder setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public SaleOrder setOrdextInfo(String ordextInfo) {
        this.ordextInfo = ordextInfo;
        return this;
    }

    public SaleOrder setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public SaleOrder setPayDiscFee(String payDiscFee) {
        this.payDiscFee = payDiscFee;
        return this;
    }

    public SaleOrder setPayFee(String payFee) {
        this.payFee = payFee;
        return this;
    }

    /**
     * The payment list is the only list the VasOrderDB path fills, using its service payment rows.
     */
    public SaleOrder setPayList(List<SaleOrderPay> payList) {
        this.payList = payList;
        return this;
    }

    public SaleOrder setPluActualFee(String pluActualFee) {
        this.pluActualFee = pluActualFee;
        return this;
    }

    public SaleOrder setPluDiscFee(String pluDiscFee) {
        this.pluDiscFee = pluDiscFee;
        return this;
    }

    public SaleOrder setPluList(List<SaleOrderPlu> pluList) {
        this.pluList = pluList;
        return this;
    }

    public SaleOrder setPoint(String point) {
        this.point = point;
        return this;
    }

    public SaleOrder setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public SaleOrder setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Filled from the OrderDB sale time; the VasOrderDB path puts its sale time in transTime
     * instead and leaves this null.
     */
    public SaleOrder setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public SaleOrder setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
        return this;
    }

    /**
     * Set only by the VasOrderDB path; orders built from OrderDB keep status null and carry
     * wjfStatus, wztStatus and wtkStatus instead.
     */
    public SaleOrder setStatus(String status) {
        this.status = status;
        return this;
    }

    public SaleOrder setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    /**
     * Set only by the VasOrderDB path, which fills it from that row's sale time.
     */
    public SaleOrder setTransTime(Date transTime) {
        this.transTime = transTime;
        return this;
    }

    public SaleOrder setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    /**
     * vasCode and vasName are set only from VasOrderDB, and the name there comes from
     * getVasCodeName.
     */
    public SaleOrder setVasCode(String vasCode) {
        this.vasCode = vasCode;
        return this;
    }

    public SaleOrder setVasName(String vasName) {
        this.vasName = vasName;
        return this;
    }

    public SaleOrder setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public SaleOrder setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
        return this;
    }

    public SaleOrder setWjfStatus(String wjfStatus) {
        this.wjfStatus = wjfStatus;
        return this;
    }

    public SaleOrder setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public SaleOrder setWtkStatus(String wtkStatus) {
        this.wtkStatus = wtkStatus;
        return this;
    }

    public SaleOrder setWztStatus(String wztStatus) {
        this.wztStatus = wztStatus;
        return this;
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

    public String getCasherName() {
        return casherName;
    }

    public String getCasherCode() {
        return casherCode;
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

    public String getPoint() {
        return point;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getStatus() {
        return status;
    }

    public String getWjfStatus() {
        return wjfStatus;
    }

    public String getWztStatus() {
        return wztStatus;
    }

    public String getWtkStatus() {
        return wtkStatus;
    }

    public String getVasCode() {
        return vasCode;
    }

    public String getVasName() {
        return vasName;
    }

    public Date getTransTime() {
        return transTime;
    }

    public String getOrdextInfo() {
        return ordextInfo;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public List<SaleOrderPay> getPayList() {
        return payList;
    }

    /**
     * Null for orders built from VasOrderDB, since that path never sets the goods or discount
     * lists.
     */
    public List<SaleOrderPlu> getPluList() {
        return pluList;
    }

    public List<SaleOrderDisc> getDiscList() {
        return discList;
    }

    /**
     * Builds the view of a regular sale by copying identifier, cashier, member, fee and status
     * fields straight across, turning point into text and mapping the three child lists through
     * their own fromDB methods. status, vasCode, vasName and transTime are not touched and stay
     * null.
     */
    public static SaleOrder fromDB(OrderDB db) {
        SaleOrder so = new SaleOrder();
        so.setOrgCode(db.getOrgCode());
        so.setOrderNo(db.getOrderNo());
        so.setTransType(db.getTransType()).setOrderType(db.getOrderType());
        so.setPosNo(db.getPosNo()).setErpPosNo(db.getErpPosNo());
        so.setCasherId(db.getCasherId()).setCasherCode(db.getCasherCode());
        // billDate stays a string, while saleTime keeps the Date returned by the row.
        so.setBillDate(db.getBillDate()).setSaleTime(db.getSaleTime());
        so.setCasherName(db.getCasherName()).setCasherName(db.getCasherName());
        so.setVipCard(db.getVipCard()).setVipMobile(db.getVipMobile());
        // The five fee amounts pass through as OrderDB returns them, with no arithmetic, so
        // totalFee, actualFee, payFee, chgFee and discFee are not checked against each other.
        so.setTotalFee(db.getTotalFee()).setActualFee(db.getActualFee()).setPayFee(db.getPayFee()).setChgFee(db.getChgFee()).setDiscFee(db.getDiscFee());
        so.setPluDiscFee(db.getPluDiscFee()).setPayDiscFee(db.getPayDiscFee()).setPluActualFee(db.getPluActualFee());
        so.setMsg(db.getMsg()).setRemark(db.getRemark()).setWorkNo(db.getWorkNo());
        // point is the only field converted here. A non-null value goes through toString, while a
        // null point skips the call, which avoids a NullPointerException and leaves point null
        // rather than the text "null".
        if (!Objects.isNull(db.getPoint())) {
            so.setPoint(db.getPoint().toString());
        }
        so.setWjfStatus(db.getWjfStatus());
        so.setWztStatus(db.getWztStatus());
        so.setWtkStatus(db.getWtkStatus());
        // Only this path copies sourceOrderNo and ordextInfo; the VasOrderDB path leaves both
        // null.
        so.setSourceOrderNo(db.getSourceOrderNo());

        so.setOrdextInfo(db.getOrdextInfo());

        // Child rows are converted last, each by its matching item class, so the returned view
        // holds those converted lists rather than the database row objects.
        so.setDiscList(SaleOrderDisc.fromDB(db.getDiscList()));
        so.setPluList(SaleOrderPlu.fromDB(db.getPluList()));
        so.setPayList(SaleOrderPay.fromDB(db.getPayList()));
        return so;
    }

    /**
     * Builds a narrower view of a value-added service order. No transType, orderType, erpPosNo,
     * billDate, member, msg, workNo, point, goods or discount field is set, so all of them stay
     * null.
     */
    public static SaleOrder fromDB(VasOrderDB db) {
        SaleOrder so = new SaleOrder();
        so.setOrgCode(db.getOrgCode());
        so.setOrderNo(db.getOrderNo());
        so.setPosNo(db.getPosNo());
        so.setCasherId(db.getCasherId()).setCasherCode(db.getCasherCode());
        so.setCasherName(db.getCasherName());
        // vasName is filled from getVasCodeName, because the row offers no getter named after
        // vasName.
        so.setVasCode(db.getVasCode()).setVasName(db.getVasCodeName());
        so.setTotalFee(db.getTotalFee()).setActualFee(db.getActualFee()).setPayFee(db.getPayFee()).setChgFee(db.getChgFee()).setDiscFee(db.getDiscFee());
        // The row's sale time goes into transTime, so saleTime stays null for service orders, and
        // status is the only status field set on this path.
        so.setStatus(db.getStatus()).setTransTime(db.getSaleTime());
        so.setRemark(db.getRemark());
        // Payments come from getVasPayList and are converted by SaleOrderPay.fromDB, as on the
        // regular path.
        so.setPayList(SaleOrderPay.fromDB(db.getVasPayList()));
        return so;
    }

}
