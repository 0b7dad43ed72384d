/*
 * Holds one sale line item for the CRM requests in this package, such as the item list of
 * StoredCardRefundReq: identity codes, price and quantity, the fee breakdown and the voucher and
 * card discount fields. Values go in through chained setters and come out through plain getters.
 * The class computes nothing, so nothing here ties actualFee, totalFee or discFee to price and
 * saleCount; whoever fills the line works those figures out.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter is called.
 */
public class SkuVo {

    /** 行号 */
    private Integer lineNo;
    /** 商品代码 */
    private String skuCode;
    /** 商品名称 */
    private String skuName;
    /** 条码 */
    private String barcode;
    /** 中类代码 */
    private String catCode;
    /** 部类代码 */
    private String depCode;
    /**品牌代码 */
    private String brandCode;
    /** 供应商代码 */
    private String vendorCode;
    /** 规格 */
    private String spec;
    /** 单位 */
    private String unit;
    /** 单价 */
    private Double price;
    /** 成交单价 */
    private Double actualPrice;
    /** 销售数量 */
    private Double saleCount;
    /** 货款金额 */
    private Double totalFee;
    /** 促销活动集合信息 */
    private String promoGoods;
    /** 折扣金额 */
    private Double discFee;
    /** 摊销金额 */
    private Double apportionFee;
    /** 实际销售金额 */
    private Double actualFee;
    /**商品销售人编号，为空时则 用业务员代替 */
    private String oprUserCode;
    /** 商品行单据备注 */
    private String ramark;
    /**
     * 会员卡支付折扣金额，扩展字段，此节点仅当发送扫卡折卷请求时使用
     * 存储格式为 前端整单折扣总金额;支持会员卡支付金额
     */
    private String extendParam;
    /** 使用代金卷支付折扣金额,扩展字段，仅发送扫卡折卷请求时使用 */
    private Double useTicketFee;
    /** 使用的代金卷支付金额列表 */
    private List<TicketDetailVO> usedTicketDiscFee;

    /***
     * 扫卡折券扩展专用字段，存储格式为json，仅在调用扫卡折券接口传输数据时使用
     */
    private String extension;
    /** 使用的代金卷支付金额，扫卡折券使用 */
    private BigDecimal useCardFee;

    /**
     * Each setter stores its argument unchanged and returns this, so a line can be filled in one
     * chained expression such as new SkuVo().setLineNo(1).setSkuCode(code).setSaleCount(2.0); no
     * value is checked, so null, zero or negative amounts pass straight through.
     */
    public SkuVo setActualFee(Double actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public SkuVo setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public SkuVo setApportionFee(Double apportionFee) {
        this.apportionFee = apportionFee;
        return this;
    }

    public SkuVo setBarcode(String barcode) {
        this.barcode = barcode;
        return this;
    }

    public SkuVo setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public SkuVo setCatCode(String catCode) {
        this.catCode = catCode;
        return this;
    }

    public SkuVo setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public SkuVo setDiscFee(Double discFee) {
        this.discFee = discFee;
        return this;
    }

    /**
     * extendParam and extension are opaque strings to this class, which neither parses nor formats
     * them, so the caller must build the text in the format the fields' comments describe.
     */
    public SkuVo setExtendParam(String extendParam) {
        this.extendParam = extendParam;
        return this;
    }

    public SkuVo setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public SkuVo setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
        return this;
    }

    public SkuVo setOprUserCode(String oprUserCode) {
        this.oprUserCode = oprUserCode;
        return this;
    }

    public SkuVo setPrice(Double price) {
        this.price = price;
        return this;
    }

    public SkuVo setPromoGoods(String promoGoods) {
        this.promoGoods = promoGoods;
        return this;
    }

    public SkuVo setRamark(String ramark) {
        this.ramark = ramark;
        return this;
    }

    /**
     * saleCount is a Double, so fractional quantities such as 0.5 are accepted as well as whole
     * counts.
     */
    public SkuVo setSaleCount(Double saleCount) {
        this.saleCount = saleCount;
        return this;
    }

    public SkuVo setSkuCode(String skuCode) {
        this.skuCode = skuCode;
        return this;
    }

    public SkuVo setSkuName(String skuName) {
        this.skuName = skuName;
        return this;
    }

    public SkuVo setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public SkuVo setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public SkuVo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * useCardFee takes a BigDecimal while the other amounts are Double, so code that adds it to
     * fields such as useTicketFee has to convert one side first.
     */
    public SkuVo setUseCardFee(BigDecimal useCardFee) {
        this.useCardFee = useCardFee;
        return this;
    }

    public SkuVo setUseTicketFee(Double useTicketFee) {
        this.useTicketFee = useTicketFee;
        return this;
    }

    /**
     * The given list itself is kept, not a copy, so later changes the caller makes to that list
     * show up in this line item.
     */
    public SkuVo setUsedTicketDiscFee(List<TicketDetailVO> usedTicketDiscFee) {
        this.usedTicketDiscFee = usedTicketDiscFee;
        return this;
    }

    public SkuVo setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
        return this;
    }


    /**
     * Getters return the stored values as they are, so any field whose setter was never called
     * reads as null, and unboxing such an Integer or Double result into a primitive throws
     * NullPointerException.
     */
    public Integer getLineNo() {
        return lineNo;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public Double getPrice() {
        return price;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public Double getSaleCount() {
        return saleCount;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public String getPromoGoods() {
        return promoGoods;
    }

    public Double getDiscFee() {
        return discFee;
    }

    public Double getApportionFee() {
        return apportionFee;
    }

    public Double getActualFee() {
        return actualFee;
    }

    public String getOprUserCode() {
        return oprUserCode;
    }

    public String getRamark() {
        return ramark;
    }

    public String getExtendParam() {
        return extendParam;
    }

    public Double getUseTicketFee() {
        return useTicketFee;
    }

    /**
     * Returns the same list instance held by the field, so adding or removing entries through it
     * changes this line item.
     */
    public List<TicketDetailVO> getUsedTicketDiscFee() {
        return usedTicketDiscFee;
    }

    public String getExtension() {
        return extension;
    }

    public BigDecimal getUseCardFee() {
        return useCardFee;
    }
}
