/*
 * Carries the result of a report query: a success flag with a message, three amounts, the counts
 * of sales and refunds, one totals row and a list of item rows. A new instance starts with success
 * true, the amounts at BigDecimal.ZERO and both counts at 0, while the totals row and the list
 * start as null. The static error method builds the failure form from those defaults.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 报表统计传输数据对象
 */
public class ReportTransVO implements Serializable {

    /**
     * 是否成功
     */
    private boolean success = true;

    /**
     * 查询结果
     */
    private String message;

    /**
     * 优惠总额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal saleFee = BigDecimal.ZERO;

    /**
     * 实收总额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee = BigDecimal.ZERO;

    /**
     * 退货应退总额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal refundFee = BigDecimal.ZERO;

    /**
     * 销售单数
     */
    private Integer saleCount = 0;

    /**
     * 退货单数
     */
    private Integer refundCount = 0;

    /**
     * 合计统计
     */
    private ReportItemVO totalReport;

    /**
     * 统计报表清单
     */
    private List<ReportItemVO> reportList;

    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefundCount(Integer refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getReportList.
     */
    public void setReportList(List<ReportItemVO> reportList) {
        this.reportList = reportList;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public void setSaleFee(BigDecimal saleFee) {
        this.saleFee = saleFee;
    }

    /**
     * Success is true by default, so a result reports success unless this is called with false or
     * it was made through error.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalReport(ReportItemVO totalReport) {
        this.totalReport = totalReport;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public BigDecimal getSaleFee() {
        return saleFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public Integer getRefundCount() {
        return refundCount;
    }

    public ReportItemVO getTotalReport() {
        return totalReport;
    }

    public List<ReportItemVO> getReportList() {
        return reportList;
    }

    /**
     * Sets only the flag and the message, so everything else keeps its default. For example,
     * error("no data") gives isSuccess false, getMessage "no data", getSaleFee 0, getSaleCount 0
     * and getReportList null. A caller that checks isSuccess first avoids treating these zeros as
     * real totals.
     */
    public static ReportTransVO error(String message) {
        ReportTransVO result = new ReportTransVO();
        result.setSuccess(false);
        result.setMessage(message);
        return result;
    }

}
