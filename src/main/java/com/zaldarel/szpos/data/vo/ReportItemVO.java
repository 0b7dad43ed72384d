/*
 * Holds one row of a sales report, or the totals row, with the code and name of the group, the
 * time range, product details, a count and seven amounts. The amounts use BigDecimalDeserializer
 * when read from JSON, and the two dates use the pattern yyyy-MM-dd HH:mm:ss. A new instance
 * starts with reportCode "", size 0 and every amount at BigDecimal.ZERO, so an empty row reads as
 * zero totals. The name, the dates, the barcode, the spec and the unit start as null.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReportItemVO implements Serializable {

    /**
     * 统计编码
     */
    private String reportCode = "";

    /**
     * 统计名称
     */
    private String reportName;

    /**
     * 开始时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /**
     * 结束时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /**
     * 条码
     */
    private String barCode;

    /**
     * 规格
     */
    private String spec;

    /**
     * 单位
     */
    private String unit;

    /**
     * 数量
     */
    private Integer size = 0;

    /**
     * 商品小计
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee = BigDecimal.ZERO;

    /**
     * 应收合计
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee = BigDecimal.ZERO;

    /**
     *  实收合计
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee = BigDecimal.ZERO;

    /**
     * 优惠总额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee = BigDecimal.ZERO;

    /**
     * 销售样数
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal saleCount = BigDecimal.ZERO;

    /**
     * 平均单价
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal averageFee = BigDecimal.ZERO;

    /**
     * 折扣率
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ratio = BigDecimal.ZERO;

    /**
     * No setter checks its argument, so passing null replaces the zero default and the getter then
     * returns null.
     */
    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setAverageFee(BigDecimal averageFee) {
        this.averageFee = averageFee;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    /**
     * Overrides the "" default, so setReportCode(null) makes getReportCode return null.
     */
    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setSaleCount(BigDecimal saleCount) {
        this.saleCount = saleCount;
    }

    /**
     * Integer, so null can replace the starting value of 0.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getReportCode() {
        return reportCode;
    }

    public String getReportName() {
        return reportName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns 0 for a row whose size was never set.
     */
    public Integer getSize() {
        return size;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public BigDecimal getSaleCount() {
        return saleCount;
    }

    /**
     * Returns only the stored value: nothing here divides totalFee or payFee by size or saleCount
     * to get it.
     */
    public BigDecimal getAverageFee() {
        return averageFee;
    }

    /**
     * Also only stored: ratio is not computed from discFee or payFee in this class.
     */
    public BigDecimal getRatio() {
        return ratio;
    }
}
