/*
 * Holds one revenue-share record for a sale, mapped onto the sal_pay_mode_share table by the
 * project's db annotations. The record ties a sale order number to the POS, the cashier, the
 * payment method and channel, the sold item and its supplier, and the supplier's share amount and
 * date. Every setter assigns one field and returns the same instance, so a record is built by
 * chaining calls and then read back through plain getters. No method here checks, converts or
 * derives any value.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/******************************************************************************
 * Title:			PayModeShareDB
 * Description: 	分账信息
 ******************************************************************************/

@Table(name = "sal_pay_mode_share")
public class PayModeShareDB {

    @Id(autoincrement = true)
    private Long shareId;  		// 分账ID

    @Index(name = "index_pay_mode_share_orderNo")
    @NotNull
    private String orderNo;  	// 销售单号

    private String orgCode;  	// 机构编码
    private String posNo;  		// 机构+POS号
    private String erpPosNo;  	// erp唯一标识
    private String casherId;  	// 收银员ID
    private String casherCode;  // 收银员编码
    /**
     * payCode is a code string, not a number; per its note "0" marks a stored-value card, so test
     * it with "0".equals(payCode) rather than by parsing.
     */
    private String payCode;  	// 付款方式编码 0储值卡
    private String payName;  	// 付款方式名称
    private String chanCode; 	// 支付渠道

    private String chanName; 	// 支付渠道名称
    private String payReq; 		// 付款单号

    private String paySeq; 		// 流水号
    private String scanCode;   	// 扫描码

    private String barCode;   	// 销售条码
    private String pluCode;   	// 销售代码
    private String pluName;   	// 销售名称
    private String pluType;   	// 销售类型
    /**
     * pageNum and lineNum are boxed Integers that start as null; unboxing one into an int before
     * it is set throws NullPointerException.
     */
    private Integer pageNum; 	// 页数
    private Integer lineNum; 	// 行数
    private String proName;   	// 供应商名称
    private String templateId; 	// 模板ID

    /**
     * The share amount is kept as text, so sums and comparisons need the caller to parse it first,
     * e.g. new BigDecimal("12.50"); compared as strings, "9.00" sorts after "12.50" because '9' is
     * greater than '1'.
     */
    private String shareFee;   	// 供应商收入
    /**
     * setShareDate keeps the Date instance it is given rather than a copy, so changing that Date
     * afterwards also changes this record.
     */
    private Date shareDate; 	// 收入日期
    private String status; 		// 状态
    private String msg;   		// 信息提示

    /**
     * Each setter stores its argument as given and returns this, allowing chains such as new
     * PayModeShareDB().setOrderNo(no).setPayCode("0").setShareFee("12.50"), in any order; setting
     * a field twice keeps the last value.
     */
    public PayModeShareDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public PayModeShareDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public PayModeShareDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public PayModeShareDB setChanCode(String chanCode) {
        this.chanCode = chanCode;
        return this;
    }

    public PayModeShareDB setChanName(String chanName) {
        this.chanName = chanName;
        return this;
    }

    public PayModeShareDB setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public PayModeShareDB setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
        return this;
    }

    public PayModeShareDB setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PayModeShareDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayModeShareDB setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public PayModeShareDB setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PayModeShareDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public PayModeShareDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public PayModeShareDB setPayReq(String payReq) {
        this.payReq = payReq;
        return this;
    }

    public PayModeShareDB setPaySeq(String paySeq) {
        this.paySeq = paySeq;
        return this;
    }

    public PayModeShareDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PayModeShareDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public PayModeShareDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public PayModeShareDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public PayModeShareDB setProName(String proName) {
        this.proName = proName;
        return this;
    }

    public PayModeShareDB setScanCode(String scanCode) {
        this.scanCode = scanCode;
        return this;
    }

    public PayModeShareDB setShareDate(Date shareDate) {
        this.shareDate = shareDate;
        return this;
    }

    public PayModeShareDB setShareFee(String shareFee) {
        this.shareFee = shareFee;
        return this;
    }

    public PayModeShareDB setShareId(Long shareId) {
        this.shareId = shareId;
        return this;
    }

    public PayModeShareDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public PayModeShareDB setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    /**
     * Getters return fields unchanged; any field never set reads as null, including the Long and
     * Integer ones.
     */
    public Long getShareId() {
        return shareId;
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

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getChanCode() {
        return chanCode;
    }

    public String getChanName() {
        return chanName;
    }

    public String getPayReq() {
        return payReq;
    }

    public String getPaySeq() {
        return paySeq;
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

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public String getProName() {
        return proName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getShareFee() {
        return shareFee;
    }

    public Date getShareDate() {
        return shareDate;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
