/*
 * Maps one item line of an order to the sal_order_plusku table. A line covers product identity and
 * classification, quantities and weights, a set of prices and amounts, promotion, salesperson and
 * member references, and return reasons. pluSkuId is the key, declared with a plain @Id rather
 * than the autoincrement flag the payment tables use. Lines of one order share the indexed,
 * non-null orderNo and carry pageNum and lineNum, with oriLineNo for the original order's line.
 * All setters return this for chaining, and dotDecimal and opextInfo are flagged @Transient.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.Date;

/**
 * @Desc 商品明细
 */
@Table(name = "sal_order_plusku")
public class OrderPluSkuDB {

    /**
     * 商品明细主键
     */
    @Id
    private Long pluSkuId;

    /**
     * 收银订单号，全局标识，不会重复，支付接口统一以此区分每笔收银交易
     */
    @Index(name = "index_order_plu_orderNo")
    @NotNull
    private String orderNo;

    /**
     * 页号 D(6, 0)
     */
    private Integer pageNum;
    /**
     * 项号 D(4, 0)
     */
    private Integer lineNum;
    /**
     * 原单项号
     */
    private Integer oriLineNo;
    /**
     * 销售时间
     */
    private Date saleTime;
    /**
     * POS商品主编号，同商品定义中商品主编号
     */
    private String pluId;
    /**
     * 扫码枪录入的扫描码
     */
    private String scanCode;
    /**
     * 条码，同商品定义中商品条码
     */
    private String barCode;
    /**
     * POS商品编号，同商品定义中商品编号
     */
    private String pluCode;
    /**
     * POS商品名称，同商品定义中商品名称
     */
    private String pluName;
    /**
     * 商品类型，同商品定义中商品类型
     */
    private String pluType;
    /**
     * 销售类别
     */
    private String saleType;
    /**
     * POS部门主编号，同商品定义中部门主编号
     */
    private String depId;
    /**
     * 部门编号，同商品定义中部门编号
     */
    private String depCode;
    /**
     * 部门名称：同商品定义中部门名称
     */
    private String depName;
    /**
     * 类别主编号，同商品定义中商品类别主编号
     */
    private String clsId;
    /**
     * 类别编号，同商品定义中商品类别编号
     */
    private String clsCode;
    /**
     * 品牌编号
     */
    private String brandCode;
    /**
     * 授权号
     */
    private String authNo;
    /**
     * 数量
     */
    private String pluCnt;
    /**
     * 重量
     */
    private String weigh;
    /**
     * 称重时计件数量
     */
    private String weighPiece;
    /**
     * VIP价
     */
    private String vipPrice;
    /**
     * 原价，同商品定义中原价
     */
    private String price;
    /**
     * 现价
     */
    private String salePrice;
    /**
     * 应收金额
     */
    private String totalFee;
    /**
     * 实收金额
     */
    private String actualFee;
    /**
     * 折扣金额
     */
    private String discFee;
    /**
     * 抹零金额
     */
    private String roundFee;
    /**
     * 促销金额
     */
    private String pluDiscFee;
    /**
     * 本次支付扣减金额
     */
    private String payDiscFee;
    /**
     * POS销售价
     */
    private String pluSalePrice;
    /**
     * POS实收金额
     */
    private String pluActualFee;
    /**
     * 促销单号
     */
    private String cxBillNo;
    /**
     * 营业员代码
     */
    private String salerId;
    /**
     * 营业员编码
     */
    private String salerCode;
    /**
     * 营业员单号
     */
    private String salerBillNo;
    /**
     * VIP单号
     */
    private String vipBillNo;
    /**
     * 规格
     */
    private String spec;
    /**
     * 单位
     */
    private String unit;
    /**
     * 退货原因
     */
    private String reason;
    /**
     * 退货原因描述
     */
    private String reasonMsg;
    /**
     * 备注
     */
    private String remark;

    /**
     * 小数位
     */
    @Transient
    private Integer dotDecimal;

    @Transient
    private String opextInfo;

    /**
     * Returns this so a line can be built fluently, as in new
     * OrderPluSkuDB().setOrderNo(no).setLineNum(1).setPluCnt("2").setActualFee("19.80"). Every
     * amount setter stores the text exactly as given, without parsing or validation.
     */
    public OrderPluSkuDB setActualFee(String actualFee) {
        this.actualFee = actualFee;
        return this;
    }
    public OrderPluSkuDB setAuthNo(String authNo) {
        this.authNo = authNo;
        return this;
    }
    public OrderPluSkuDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }
    public OrderPluSkuDB setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }
    public OrderPluSkuDB setClsCode(String clsCode) {
        this.clsCode = clsCode;
        return this;
    }
    public OrderPluSkuDB setClsId(String clsId) {
        this.clsId = clsId;
        return this;
    }
    public OrderPluSkuDB setCxBillNo(String cxBillNo) {
        this.cxBillNo = cxBillNo;
        return this;
    }
    public OrderPluSkuDB setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }
    public OrderPluSkuDB setDepId(String depId) {
        this.depId = depId;
        return this;
    }
    public OrderPluSkuDB setDepName(String depName) {
        this.depName = depName;
        return this;
    }
    /**
     * discFee, roundFee, pluDiscFee and payDiscFee are separate text fields, and no method here
     * relates them to totalFee or actualFee. A line with totalFee "20.00" and discFee "0.20"
     * therefore holds whatever actualFee the caller sets, such as "19.80".
     */
    public OrderPluSkuDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }
    public OrderPluSkuDB setDotDecimal(Integer dotDecimal) {
        this.dotDecimal = dotDecimal;
        return this;
    }
    /**
     * lineNum and pageNum are Integer, so an unset number reads back as null. Nothing here
     * enforces the digit widths given in the field comments.
     */
    public OrderPluSkuDB setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
        return this;
    }
    public OrderPluSkuDB setOpextInfo(String opextInfo) {
        this.opextInfo = opextInfo;
        return this;
    }
    public OrderPluSkuDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
    /**
     * Stored independently of lineNum; nothing here checks that the original line number refers to
     * an existing line.
     */
    public OrderPluSkuDB setOriLineNo(Integer oriLineNo) {
        this.oriLineNo = oriLineNo;
        return this;
    }
    public OrderPluSkuDB setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }
    public OrderPluSkuDB setPayDiscFee(String payDiscFee) {
        this.payDiscFee = payDiscFee;
        return this;
    }
    public OrderPluSkuDB setPluActualFee(String pluActualFee) {
        this.pluActualFee = pluActualFee;
        return this;
    }
    /**
     * Quantity, weight and per-piece count are all strings. A weighed line such as weigh "0.532"
     * and a counted line such as pluCnt "3" are both stored exactly as typed, with no unit
     * conversion.
     */
    public OrderPluSkuDB setPluCnt(String pluCnt) {
        this.pluCnt = pluCnt;
        return this;
    }
    public OrderPluSkuDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }
    public OrderPluSkuDB setPluDiscFee(String pluDiscFee) {
        this.pluDiscFee = pluDiscFee;
        return this;
    }
    public OrderPluSkuDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }
    public OrderPluSkuDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }
    public OrderPluSkuDB setPluSalePrice(String pluSalePrice) {
        this.pluSalePrice = pluSalePrice;
        return this;
    }
    public OrderPluSkuDB setPluSkuId(Long pluSkuId) {
        this.pluSkuId = pluSkuId;
        return this;
    }
    public OrderPluSkuDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }
    /**
     * price, salePrice, vipPrice and pluSalePrice are four independent text prices, and none is
     * derived from another, so changing price leaves salePrice as it was.
     */
    public OrderPluSkuDB setPrice(String price) {
        this.price = price;
        return this;
    }
    public OrderPluSkuDB setReason(String reason) {
        this.reason = reason;
        return this;
    }
    public OrderPluSkuDB setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
        return this;
    }
    public OrderPluSkuDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    public OrderPluSkuDB setRoundFee(String roundFee) {
        this.roundFee = roundFee;
        return this;
    }
    public OrderPluSkuDB setSalePrice(String salePrice) {
        this.salePrice = salePrice;
        return this;
    }
    /**
     * Keeps the caller's Date reference, so a later change to that Date also changes saleTime on
     * this line.
     */
    public OrderPluSkuDB setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }
    public OrderPluSkuDB setSaleType(String saleType) {
        this.saleType = saleType;
        return this;
    }
    public OrderPluSkuDB setSalerBillNo(String salerBillNo) {
        this.salerBillNo = salerBillNo;
        return this;
    }
    public OrderPluSkuDB setSalerCode(String salerCode) {
        this.salerCode = salerCode;
        return this;
    }
    /**
     * salerId, salerCode and salerBillNo are set separately, and nothing keeps them consistent
     * with each other.
     */
    public OrderPluSkuDB setSalerId(String salerId) {
        this.salerId = salerId;
        return this;
    }
    public OrderPluSkuDB setScanCode(String scanCode) {
        this.scanCode = scanCode;
        return this;
    }
    public OrderPluSkuDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }
    public OrderPluSkuDB setTotalFee(String totalFee) {
        this.totalFee = totalFee;
        return this;
    }
    public OrderPluSkuDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }
    public OrderPluSkuDB setVipBillNo(String vipBillNo) {
        this.vipBillNo = vipBillNo;
        return this;
    }
    public OrderPluSkuDB setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
        return this;
    }
    public OrderPluSkuDB setWeigh(String weigh) {
        this.weigh = weigh;
        return this;
    }
    public OrderPluSkuDB setWeighPiece(String weighPiece) {
        this.weighPiece = weighPiece;
        return this;
    }



    /**
     * Returns null until setPluSkuId is called, since the Long field has no initializer.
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

    public Integer getOriLineNo() {
        return oriLineNo;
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

    /**
     * Returns the text as stored; converting "3" into a number for arithmetic is left to the
     * caller.
     */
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

    /**
     * Returns totalFee exactly as set; it is not computed from price times pluCnt. For example, a
     * price of "10.00" and a count of "2" do not produce "20.00" here unless the caller stores
     * that value.
     */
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

    public String getPluDiscFee() {
        return pluDiscFee;
    }

    public String getPayDiscFee() {
        return payDiscFee;
    }

    public String getPluSalePrice() {
        return pluSalePrice;
    }

    public String getPluActualFee() {
        return pluActualFee;
    }

    /**
     * cxBillNo is plain text, with no link to any promotion record within this class.
     */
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

    /**
     * reason and reasonMsg are independent fields, so a reason code can be present without a
     * message, or the reverse.
     */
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
     * Null unless setDotDecimal was called, so unboxing the result to an int would throw a
     * NullPointerException.
     */
    public Integer getDotDecimal() {
        return dotDecimal;
    }

    /**
     * Returns the value last passed to setOpextInfo, or null; nothing else in this class fills it.
     */
    public String getOpextInfo() {
        return opextInfo;
    }
}
