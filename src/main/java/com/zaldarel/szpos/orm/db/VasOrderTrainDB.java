/*
 * Describes one value-added-service order for the vas_order_train table: store, POS and ERP POS
 * numbers, transaction and order types, service code and name, cashier details, business date and
 * sale time, member card and phone, amounts as Strings, points, two upload statuses, a return link
 * and notes. Every setter returns this, so an order can be filled in one chained expression such
 * as new VasOrderTrainDB().setOrderNo(no).setOrgCode(code). Payments are not held as objects: the
 * order keeps vasPayList as one String, while VasOrderPayTrainDB has its own orderNo field.
 * startDate and endDate are the only @Transient fields.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.Date;

@Table(name = "vas_order_train")
public class VasOrderTrainDB {
    /**
     * 流水ID
     */
    @Id
    private Long orderId;

    /**
     * 流水号
     */
    @Index(name = "index_vas_order_orderNo",unique = true)
    @NotNull
    private String orderNo;

    /**
     * 组织代码 (门店代码)
     */
    private String orgCode;

    /**
     * POS号
     */
    private String posNo;

    /**
     * ERP POS号
     */
    private String erpPosNo;

    /**
     * 交易类型
     */
    private String transType;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 增值服务类型
     */
    private String vasCode;
    /**
     * 增值服务类型名称
     */
    private String vasCodeName;

    /**
     * 收银员ID
     */
    private String casherId;

    /**
     * 营业员(导购员)
     */
    private String casherCode;

    /**
     * 营业员(导购员)名称
     */
    private String casherName;

    /**
     * 工作日期(营业日期)
     */
    private String billDate;

    /**
     * 销售时间 (实际销售时间)
     */
    private Date saleTime;

    @Transient
    private String startDate;

    @Transient
    private String endDate;


    /**
     * 会员卡ID
     */
    private String vipCard;

    /**
     * 会员电话
     */
    private String vipMobile;


    /**
     * 总金额
     */
    private String totalFee;

    /**
     * 实际金额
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
     * 积分
     */
    private Double point;

    /**
     * 完整订单上传状态
     */
    @Index(name = "index_vas_order_train_wztStatus")
    private String wztStatus;

    /**
     * wjfStatus has its own index like wztStatus; both are Strings whose allowed values are not
     * defined in this class.
     */
    @Index(name = "index_vas_order_train_wjfStatus")
    private String wjfStatus;

    /**
     * 状态
     */
    private String status;

    /**
     * 退货原流水号
     */
    private String sourceOrderNo;

    /**
     * 工号
     */
    private String workNo;

    /**
     * 备注
     */
    private String remark;

    /**
     * msg has no annotation or index; it is written only by setMsg and read only by getMsg here.
     */
    private String msg;

    /**
     * 增值服务支付列表
     */
    private String vasPayList;

    /**
     * Explicit no-argument constructor; all fields start null, so getters such as getPoint return
     * null rather than zero until a value is set.
     */
    public VasOrderTrainDB() {
    }




    /**
     * Amounts are kept as the caller's Strings; nothing here derives actualFee from totalFee,
     * discFee or chgFee, so callers keep them consistent.
     */
    public VasOrderTrainDB setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public VasOrderTrainDB setBillDate(String billDate) {
        this.billDate = billDate;
        return this;
    }

    public VasOrderTrainDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public VasOrderTrainDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public VasOrderTrainDB setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public VasOrderTrainDB setChgFee(String chgFee) {
        this.chgFee = chgFee;
        return this;
    }

    public VasOrderTrainDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public VasOrderTrainDB setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public VasOrderTrainDB setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public VasOrderTrainDB setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public VasOrderTrainDB setOrderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    public VasOrderTrainDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public VasOrderTrainDB setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public VasOrderTrainDB setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public VasOrderTrainDB setPayFee(String payFee) {
        this.payFee = payFee;
        return this;
    }

    /**
     * point is a boxed Double, so it may be null and carries binary floating-point rounding; for
     * example, storing 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    public VasOrderTrainDB setPoint(Double point) {
        this.point = point;
        return this;
    }

    public VasOrderTrainDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public VasOrderTrainDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public VasOrderTrainDB setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    /**
     * sourceOrderNo is a plain String; no link or check here ties it to another row's orderNo.
     */
    public VasOrderTrainDB setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
        return this;
    }

    public VasOrderTrainDB setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public VasOrderTrainDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public VasOrderTrainDB setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public VasOrderTrainDB setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public VasOrderTrainDB setVasCode(String vasCode) {
        this.vasCode = vasCode;
        return this;
    }

    public VasOrderTrainDB setVasCodeName(String vasCodeName) {
        this.vasCodeName = vasCodeName;
        return this;
    }

    /**
     * The payment list is taken as one String whose format is up to the caller; this class neither
     * parses it nor keeps it in step with payment rows.
     */
    public VasOrderTrainDB setVasPayList(String vasPayList) {
        this.vasPayList = vasPayList;
        return this;
    }

    public VasOrderTrainDB setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public VasOrderTrainDB setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
        return this;
    }

    public VasOrderTrainDB setWjfStatus(String wjfStatus) {
        this.wjfStatus = wjfStatus;
        return this;
    }

    public VasOrderTrainDB setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    /**
     * Like every setter here, this returns the same instance, so a chain that ends with it yields
     * the updated object, not a copy.
     */
    public VasOrderTrainDB setWztStatus(String wztStatus) {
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

    public String getVasCode() {
        return vasCode;
    }

    public String getVasCodeName() {
        return vasCodeName;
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

    public Double getPoint() {
        return point;
    }

    public String getWztStatus() {
        return wztStatus;
    }

    public String getWjfStatus() {
        return wjfStatus;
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

    public String getVasPayList() {
        return vasPayList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
