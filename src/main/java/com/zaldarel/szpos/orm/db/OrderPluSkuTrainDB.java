/*
 * Holds one line item of an order as a row of the sal_order_plusku_train table, filled through
 * chained setters and read back through plain getters. Each setter returns the same object, so a
 * row can be built in one expression, e.g. new
 * OrderPluSkuTrainDB().setOrderNo(no).setLineNum(1).setPluCode(code). The annotations mark
 * pluSkuId as the id and orderNo as a non-null indexed column, so all lines of one order share an
 * indexed key. Counts, weights and amounts are kept as text, so parsing and rounding are left to
 * the code that reads them.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

@Table(name = "sal_order_plusku_train")
public class OrderPluSkuTrainDB {

    /**
     * Primary key held as a boxed Long, so it can be null, unlike a primitive long, and code
     * reading it must check for null before unboxing.
     */
    @Id
    private Long pluSkuId;

    /**
     * Must not be null and is indexed under index_order_plu_train_orderNo; this is the column that
     * groups line item rows by their order.
     */
    @NotNull
    @Index(name = "index_order_plu_train_orderNo")
    private String orderNo;

    /**
     * pageNum and lineNum are boxed Integers, so either may be null, and assigning a null one to
     * an int throws NullPointerException.
     */
    private Integer pageNum;
    private Integer lineNum;

    /**
     * A mutable java.util.Date: setSaleTime keeps the caller's object and getSaleTime returns that
     * same object, so changing it afterwards changes this row as well.
     */
    private Date saleTime;

    /**
     * pluId is a String here, while PackPluDB keeps its pluId as a Long, so matching the two needs
     * a conversion.
     */
    private String pluId;
    private String scanCode; //扫入码值
    private String barCode; //商品条码
    private String pluCode; //商品代码
    private String pluName; //商品名称
    private String pluType; //商品属性
    private String saleType; //商品标记 销售、赠送

    private String depId; //部门编号
    private String depCode; //部门代码
    private String depName; //部门名称
    private String clsId; //类别编号
    private String clsCode; //类别代码
    private String brandCode; //品牌代码
    private String authNo;

    /**
     * Count, weight and weighed-piece values are Strings, not numbers, so they must be parsed
     * before any arithmetic, and a null value must be handled by the reader.
     */
    private String pluCnt; //商品数量
    private String weigh; //重量(kg)
    private String weighPiece; //称重支数

    /**
     * All amount fields below are Strings, so compare or sum them only after converting them, e.g.
     * to BigDecimal; as text, "10.00" sorts before "9.00".
     */
    private String vipPrice; //计量单位金额
    private String price; //售价
    private String salePrice; //销售单价
    private String totalFee; //商品总价
    private String actualFee; //实际单价
    private String discFee; //折扣金额
    private String roundFee; //抹零金额

    private String cxBillNo; //促销单号
    private String salerId; //导购ID
    private String salerCode; //导购员工号
    private String salerBillNo; //手工单号
    private String vipBillNo; //会员单号

    private String spec; //商品规格
    private String unit; //商品单位

    private String reason;
    private String reasonMsg;
    private String remark;

    private Integer dotDecimal; //小数点位数

    /**
     * Each setter assigns one field and returns this, so calls chain; none validates its argument,
     * so nulls and malformed numbers are stored exactly as given.
     */
    public OrderPluSkuTrainDB setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public OrderPluSkuTrainDB setAuthNo(String authNo) {
        this.authNo = authNo;
        return this;
    }

    public OrderPluSkuTrainDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public OrderPluSkuTrainDB setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public OrderPluSkuTrainDB setClsCode(String clsCode) {
        this.clsCode = clsCode;
        return this;
    }

    public OrderPluSkuTrainDB setClsId(String clsId) {
        this.clsId = clsId;
        return this;
    }

    public OrderPluSkuTrainDB setCxBillNo(String cxBillNo) {
        this.cxBillNo = cxBillNo;
        return this;
    }

    public OrderPluSkuTrainDB setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public OrderPluSkuTrainDB setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public OrderPluSkuTrainDB setDepName(String depName) {
        this.depName = depName;
        return this;
    }

    public OrderPluSkuTrainDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderPluSkuTrainDB setDotDecimal(Integer dotDecimal) {
        this.dotDecimal = dotDecimal;
        return this;
    }

    public OrderPluSkuTrainDB setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
        return this;
    }

    public OrderPluSkuTrainDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderPluSkuTrainDB setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public OrderPluSkuTrainDB setPluCnt(String pluCnt) {
        this.pluCnt = pluCnt;
        return this;
    }

    public OrderPluSkuTrainDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public OrderPluSkuTrainDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public OrderPluSkuTrainDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public OrderPluSkuTrainDB setPluSkuId(Long pluSkuId) {
        this.pluSkuId = pluSkuId;
        return this;
    }

    public OrderPluSkuTrainDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public OrderPluSkuTrainDB setPrice(String price) {
        this.price = price;
        return this;
    }

    public OrderPluSkuTrainDB setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public OrderPluSkuTrainDB setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
        return this;
    }

    public OrderPluSkuTrainDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public OrderPluSkuTrainDB setRoundFee(String roundFee) {
        this.roundFee = roundFee;
        return this;
    }

    public OrderPluSkuTrainDB setSalePrice(String salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public OrderPluSkuTrainDB setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public OrderPluSkuTrainDB setSaleType(String saleType) {
        this.saleType = saleType;
        return this;
    }

    public OrderPluSkuTrainDB setSalerBillNo(String salerBillNo) {
        this.salerBillNo = salerBillNo;
        return this;
    }

    public OrderPluSkuTrainDB setSalerCode(String salerCode) {
        this.salerCode = salerCode;
        return this;
    }

    public OrderPluSkuTrainDB setSalerId(String salerId) {
        this.salerId = salerId;
        return this;
    }

    public OrderPluSkuTrainDB setScanCode(String scanCode) {
        this.scanCode = scanCode;
        return this;
    }

    public OrderPluSkuTrainDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public OrderPluSkuTrainDB setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public OrderPluSkuTrainDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public OrderPluSkuTrainDB setVipBillNo(String vipBillNo) {
        this.vipBillNo = vipBillNo;
        return this;
    }

    public OrderPluSkuTrainDB setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
        return this;
    }

    public OrderPluSkuTrainDB setWeigh(String weigh) {
        this.weigh = weigh;
        return this;
    }

    public OrderPluSkuTrainDB setWeighPiece(String weighPiece) {
        this.weighPiece = weighPiece;
        return this;
    }

    /**
     * Getters return the fields as stored, with no defaults, so any of them returns null for a
     * field that was never set.
     */
    public Long getPluSkuId() {
        return pluSkuId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public String getPluId() {
        return pluId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluType() {
        return pluType;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getPluCnt() {
        return pluCnt;
    }

    public String getWeigh() {
        return weigh;
    }

    public String getWeighPiece() {
        return weighPiece;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getActualFee() {
        return actualFee;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getRoundFee() {
        return roundFee;
    }

    public String getCxBillNo() {
        return cxBillNo;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getSalerCode() {
        return salerCode;
    }

    public String getSalerBillNo() {
        return salerBillNo;
    }

    public String getVipBillNo() {
        return vipBillNo;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null when setDotDecimal was never called or was given null.
     */
    public Integer getDotDecimal() {
        return dotDecimal;
    }
}
