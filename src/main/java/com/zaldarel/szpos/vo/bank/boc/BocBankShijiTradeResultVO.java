/*
 * Carries one transaction result from a bank payment terminal and turns it into channel codes,
 * display names, remark text and receipt text. parse copies most values out of an Android Bundle,
 * while PayMode, OrgTxnType, MerchantTxnNo and RefundTxnNo arrive only through setters.
 * getChanCodeStr derives a channel code and stores it in payWayType. isSweepCard, isAlipay,
 * isWxPay, isUniPay, getChanNameStr and getRemark all read through it, so the first call fixes the
 * code until setPayWayType replaces or clears it. Because payWayType takes part in equals and
 * hashCode, that first call can change both.
 */
package com.zaldarel.szpos.vo.bank.boc;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with only the default constructor; parse fills and returns the same instance, so
 * it chains as new BocBankShijiTradeResultVO().parse(bundle).
 */
public class BocBankShijiTradeResultVO {
    /**
     * Only the exact value "00" counts as success in isPaySuc.
     */
    private String RespCode;// 结果码
    private String RespDesc;// 结果描述
    private String TxnAnsTime;// 应答时间
    private String ChannelID;// 支付渠道
    private String ChannelName;// 支付渠道名称
    /**
     * Mapped to a label by getTransName and tested for "101", "102" and "103" by isPay and
     * isRefund.
     */
    private String TxnType;// 交易类型
    private String OrgTxnType;// 原交易类型
    /**
     * Never read by parse; its only use is the second stage of getChanCodeStr, after CardIssue.
     */
    private String PayMode;// 支付方式
    private String MerchantTxnNo;// 商户交易号
    private String PlatformTxnNo;// 平台交易号
    private String ChannelTxnNo;// 支付渠道交易号
    private String ChannelTxnRrn;// 渠道流水号
    /**
     * Amounts are boxed so they can be null before anything fills them; once parse reaches its
     * amount reads, an absent key gives 0.0 rather than null.
     */
    private Double TotalAmt;// 订单金额
    private Double TxnAmt;// 交易金额
    private Double IncomeAmt;// 商户实收金额
    private Double InvoiceAmt;// 发票金额
    private Double PointAmt;// 积分抵扣金额
    private Double MerchantDisctAmt;// 商户折扣金额
    private Double ChannelDisctAmt;// 优惠折扣金额
    private String PosNo;// 机器ID
    private String CashierID;// 经办员ID
    private String MerchantID;// 商户号
    private String MerCode;// 行业号
    private String MerchantName;// 商户名称
    private String TerminalID;// 终端号
    private String MultData;
    private String PayerID;// 消费者帐号
    private String AuthCode;// 授权码
    private String BatchNo;// 批次号
    private String BankTraceNo;// 凭证号
    private String CardType;// 卡类型
    /**
     * First input to getChanCodeStr; a listed code decides the channel before PayMode is looked
     * at.
     */
    private String CardIssue;// 卡机构
    private String CardIssueName;// 卡机构名称
    /**
     * Receipt text holding <cut> markers, split into segments by getReceiptList and turned into
     * paper-cut tags by getReceiptStr.
     */
    private String PrintInfo;// 打印信息
    private String RefundTxnNo;// 退款交易号

    /**
     * Cached channel code, where null means not yet derived. getChanCodeStr fills it on first use
     * and re-derives only while it is null. It is public, so any caller can also overwrite it
     * directly.
     */
    public String payWayType;// 支付方式

    /**
     * A subclass that overrides this can refuse equality with plain instances; equals asks the
     * other object, so both sides must agree before fields are compared.
     */
    protected boolean canEqual(Object o) {
        return o instanceof BocBankShijiTradeResultVO;
    }

    /**
     * Compares every field, payWayType included, treating two nulls as equal. Amounts use
     * Double.equals, so 0.0 and -0.0 differ while NaN equals NaN. An instance whose channel code
     * has been derived is not equal to an otherwise identical one that has not.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BocBankShijiTradeResultVO)) return false;
        BocBankShijiTradeResultVO other = (BocBankShijiTradeResultVO) o;
        if (!other.canEqual(this)) return false;
        // Amounts are compared first, then the string fields, ending with payWayType; the order
        // only changes how early a mismatch returns.
        Object this$TotalAmt = this.getTotalAmt();
        Object other$TotalAmt = other.getTotalAmt();
        if (this$TotalAmt == null ? other$TotalAmt != null : !this$TotalAmt.equals(other$TotalAmt)) return false;
        Object this$TxnAmt = this.getTxnAmt();
        Object other$TxnAmt = other.getTxnAmt();
        if (this$TxnAmt == null ? other$TxnAmt != null : !this$TxnAmt.equals(other$TxnAmt)) return false;
        Object this$IncomeAmt = this.getIncomeAmt();
        Object other$IncomeAmt = other.getIncomeAmt();
        if (this$IncomeAmt == null ? other$IncomeAmt != null : !this$IncomeAmt.equals(other$IncomeAmt)) return false;
        Object this$InvoiceAmt = this.getInvoiceAmt();
        Object other$InvoiceAmt = other.getInvoiceAmt();
        if (this$InvoiceAmt == null ? other$InvoiceAmt != null : !this$InvoiceAmt.equals(other$InvoiceAmt))
            return false;
        Object this$PointAmt = this.getPointAmt();
        Object other$PointAmt = other.getPointAmt();
        if (this$PointAmt == null ? other$PointAmt != null : !this$PointAmt.equals(other$PointAmt)) return false;
        Object this$MerchantDisctAmt = this.getMerchantDisctAmt();
        Object other$MerchantDisctAmt = other.getMerchantDisctAmt();
        if (this$MerchantDisctAmt == null ? other$MerchantDisctAmt != null : !this$MerchantDisctAmt.equals(other$MerchantDisctAmt))
            return false;
        Object this$ChannelDisctAmt = this.getChannelDisctAmt();
        Object other$ChannelDisctAmt = other.getChannelDisctAmt();
        if (this$ChannelDisctAmt == null ? other$ChannelDisctAmt != null : !this$ChannelDisctAmt.equals(other$ChannelDisctAmt))
            return false;
        Object this$RespCode = this.getRespCode();
        Object other$RespCode = other.getRespCode();
        if (this$RespCode == null ? other$RespCode != null : !this$RespCode.equals(other$RespCode)) return false;
        Object this$RespDesc = this.getRespDesc();
        Object other$RespDesc = other.getRespDesc();
        if (this$RespDesc == null ? other$RespDesc != null : !this$RespDesc.equals(other$RespDesc)) return false;
        Object this$TxnAnsTime = this.getTxnAnsTime();
        Object other$TxnAnsTime = other.getTxnAnsTime();
        if (this$TxnAnsTime == null ? other$TxnAnsTime != null : !this$TxnAnsTime.equals(other$TxnAnsTime))
            return false;
        Object this$ChannelID = this.getChannelID();
        Object other$ChannelID = other.getChannelID();
        if (this$ChannelID == null ? other$ChannelID != null : !this$ChannelID.equals(other$ChannelID)) return false;
        Object this$ChannelName = this.getChannelName();
        Object other$ChannelName = other.getChannelName();
        if (this$ChannelName == null ? other$ChannelName != null : !this$ChannelName.equals(other$ChannelName))
            return false;
        Object this$TxnType = this.getTxnType();
        Object other$TxnType = other.getTxnType();
        if (this$TxnType == null ? other$TxnType != null : !this$TxnType.equals(other$TxnType)) return false;
        Object this$OrgTxnType = this.getOrgTxnType();
        Object other$OrgTxnType = other.getOrgTxnType();
        if (this$OrgTxnType == null ? other$OrgTxnType != null : !this$OrgTxnType.equals(other$OrgTxnType))
            return false;
        Object this$PayMode = this.getPayMode();
        Object other$PayMode = other.getPayMode();
        if (this$PayMode == null ? other$PayMode != null : !this$PayMode.equals(other$PayMode)) return false;
        Object this$MerchantTxnNo = this.getMerchantTxnNo();
        Object other$MerchantTxnNo = other.getMerchantTxnNo();
        if (this$MerchantTxnNo == null ? other$MerchantTxnNo != null : !this$MerchantTxnNo.equals(other$MerchantTxnNo))
            return false;
        Object this$PlatformTxnNo = this.getPlatformTxnNo();
        Object other$PlatformTxnNo = other.getPlatformTxnNo();
        if (this$PlatformTxnNo == null ? other$PlatformTxnNo != null : !this$PlatformTxnNo.equals(other$PlatformTxnNo))
            return false;
        Object this$ChannelTxnNo = this.getChannelTxnNo();
        Object other$ChannelTxnNo = other.getChannelTxnNo();
        if (this$ChannelTxnNo == null ? other$ChannelTxnNo != null : !this$ChannelTxnNo.equals(other$ChannelTxnNo))
            return false;
        Object this$ChannelTxnRrn = this.getChannelTxnRrn();
        Object other$ChannelTxnRrn = other.getChannelTxnRrn();
        if (this$ChannelTxnRrn == null ? other$ChannelTxnRrn != null : !this$ChannelTxnRrn.equals(other$ChannelTxnRrn))
            return false;
        Object this$PosNo = this.getPosNo();
        Object other$PosNo = other.getPosNo();
        if (this$PosNo == null ? other$PosNo != null : !this$PosNo.equals(other$PosNo)) return false;
        Object this$CashierID = this.getCashierID();
        Object other$CashierID = other.getCashierID();
        if (this$CashierID == null ? other$CashierID != null : !this$CashierID.equals(other$CashierID)) return false;
        Object this$MerchantID = this.getMerchantID();
        Object other$MerchantID = other.getMerchantID();
        if (this$MerchantID == null ? other$MerchantID != null : !this$MerchantID.equals(other$MerchantID))
            return false;
        Object this$MerCode = this.getMerCode();
        Object other$MerCode = other.getMerCode();
        if (this$MerCode == null ? other$MerCode != null : !this$MerCode.equals(other$MerCode)) return false;
        Object this$MerchantName = this.getMerchantName();
        Object other$MerchantName = other.getMerchantName();
        if (this$MerchantName == null ? other$MerchantName != null : !this$MerchantName.equals(other$MerchantName))
            return false;
        Object this$TerminalID = this.getTerminalID();
        Object other$TerminalID = other.getTerminalID();
        if (this$TerminalID == null ? other$TerminalID != null : !this$TerminalID.equals(other$TerminalID))
            return false;
        Object this$MultData = this.getMultData();
        Object other$MultData = other.getMultData();
        if (this$MultData == null ? other$MultData != null : !this$MultData.equals(other$MultData)) return false;
        Object this$PayerID = this.getPayerID();
        Object other$PayerID = other.getPayerID();
        if (this$PayerID == null ? other$PayerID != null : !this$PayerID.equals(other$PayerID)) return false;
        Object this$AuthCode = this.getAuthCode();
        Object other$AuthCode = other.getAuthCode();
        if (this$AuthCode == null ? other$AuthCode != null : !this$AuthCode.equals(other$AuthCode)) return false;
        Object this$BatchNo = this.getBatchNo();
        Object other$BatchNo = other.getBatchNo();
        if (this$BatchNo == null ? other$BatchNo != null : !this$BatchNo.equals(other$BatchNo)) return false;
        Object this$BankTraceNo = this.getBankTraceNo();
        Object other$BankTraceNo = other.getBankTraceNo();
        if (this$BankTraceNo == null ? other$BankTraceNo != null : !this$BankTraceNo.equals(other$BankTraceNo))
            return false;
        Object this$CardType = this.getCardType();
        Object other$CardType = other.getCardType();
        if (this$CardType == null ? other$CardType != null : !this$CardType.equals(other$CardType)) return false;
        Object this$CardIssue = this.getCardIssue();
        Object other$CardIssue = other.getCardIssue();
        if (this$CardIssue == null ? other$CardIssue != null : !this$CardIssue.equals(other$CardIssue)) return false;
        Object this$CardIssueName = this.getCardIssueName();
        Object other$CardIssueName = other.getCardIssueName();
        if (this$CardIssueName == null ? other$CardIssueName != null : !this$CardIssueName.equals(other$CardIssueName))
            return false;
        Object this$PrintInfo = this.getPrintInfo();
        Object other$PrintInfo = other.getPrintInfo();
        if (this$PrintInfo == null ? other$PrintInfo != null : !this$PrintInfo.equals(other$PrintInfo)) return false;
        Object this$RefundTxnNo = this.getRefundTxnNo();
        Object other$RefundTxnNo = other.getRefundTxnNo();
        if (this$RefundTxnNo == null ? other$RefundTxnNo != null : !this$RefundTxnNo.equals(other$RefundTxnNo))
            return false;
        Object this$payWayType = this.getPayWayType();
        Object other$payWayType = other.getPayWayType();
        if (this$payWayType == null ? other$payWayType != null : !this$payWayType.equals(other$payWayType))
            return false;
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, as result = result * 59 + fieldHash,
     * with 43 used for a null field, so equal objects give equal hashes. Since payWayType is part
     * of it, calling getChanCodeStr on an instance held as a key in a hash-based collection
     * changes its hash while it sits there.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $TotalAmt = this.getTotalAmt();
        result = result * PRIME + ($TotalAmt == null ? 43 : $TotalAmt.hashCode());
        Object $TxnAmt = this.getTxnAmt();
        result = result * PRIME + ($TxnAmt == null ? 43 : $TxnAmt.hashCode());
        Object $IncomeAmt = this.getIncomeAmt();
        result = result * PRIME + ($IncomeAmt == null ? 43 : $IncomeAmt.hashCode());
        Object $InvoiceAmt = this.getInvoiceAmt();
        result = result * PRIME + ($InvoiceAmt == null ? 43 : $InvoiceAmt.hashCode());
        Object $PointAmt = this.getPointAmt();
        result = result * PRIME + ($PointAmt == null ? 43 : $PointAmt.hashCode());
        Object $MerchantDisctAmt = this.getMerchantDisctAmt();
        result = result * PRIME + ($MerchantDisctAmt == null ? 43 : $MerchantDisctAmt.hashCode());
        Object $ChannelDisctAmt = this.getChannelDisctAmt();
        result = result * PRIME + ($ChannelDisctAmt == null ? 43 : $ChannelDisctAmt.hashCode());
        Object $RespCode = this.getRespCode();
        result = result * PRIME + ($RespCode == null ? 43 : $RespCode.hashCode());
        Object $RespDesc = this.getRespDesc();
        result = result * PRIME + ($RespDesc == null ? 43 : $RespDesc.hashCode());
        Object $TxnAnsTime = this.getTxnAnsTime();
        result = result * PRIME + ($TxnAnsTime == null ? 43 : $TxnAnsTime.hashCode());
        Object $ChannelID = this.getChannelID();
        result = result * PRIME + ($ChannelID == null ? 43 : $ChannelID.hashCode());
        Object $ChannelName = this.getChannelName();
        result = result * PRIME + ($ChannelName == null ? 43 : $ChannelName.hashCode());
        Object $TxnType = this.getTxnType();
        result = result * PRIME + ($TxnType == null ? 43 : $TxnType.hashCode());
        Object $OrgTxnType = this.getOrgTxnType();
        result = result * PRIME + ($OrgTxnType == null ? 43 : $OrgTxnType.hashCode());
        Object $PayMode = this.getPayMode();
        result = result * PRIME + ($PayMode == null ? 43 : $PayMode.hashCode());
        Object $MerchantTxnNo = this.getMerchantTxnNo();
        result = result * PRIME + ($MerchantTxnNo == null ? 43 : $MerchantTxnNo.hashCode());
        Object $PlatformTxnNo = this.getPlatformTxnNo();
        result = result * PRIME + ($PlatformTxnNo == null ? 43 : $PlatformTxnNo.hashCode());
        Object $ChannelTxnNo = this.getChannelTxnNo();
        result = result * PRIME + ($ChannelTxnNo == null ? 43 : $ChannelTxnNo.hashCode());
        Object $ChannelTxnRrn = this.getChannelTxnRrn();
        result = result * PRIME + ($ChannelTxnRrn == null ? 43 : $ChannelTxnRrn.hashCode());
        Object $PosNo = this.getPosNo();
        result = result * PRIME + ($PosNo == null ? 43 : $PosNo.hashCode());
        Object $CashierID = this.getCashierID();
        result = result * PRIME + ($CashierID == null ? 43 : $CashierID.hashCode());
        Object $MerchantID = this.getMerchantID();
        result = result * PRIME + ($MerchantID == null ? 43 : $MerchantID.hashCode());
        Object $MerCode = this.getMerCode();
        result = result * PRIME + ($MerCode == null ? 43 : $MerCode.hashCode());
        Object $MerchantName = this.getMerchantName();
        result = result * PRIME + ($MerchantName == null ? 43 : $MerchantName.hashCode());
        Object $TerminalID = this.getTerminalID();
        result = result * PRIME + ($TerminalID == null ? 43 : $TerminalID.hashCode());
        Object $MultData = this.getMultData();
        result = result * PRIME + ($MultData == null ? 43 : $MultData.hashCode());
        Object $PayerID = this.getPayerID();
        result = result * PRIME + ($PayerID == null ? 43 : $PayerID.hashCode());
        Object $AuthCode = this.getAuthCode();
        result = result * PRIME + ($AuthCode == null ? 43 : $AuthCode.hashCode());
        Object $BatchNo = this.getBatchNo();
        result = result * PRIME + ($BatchNo == null ? 43 : $BatchNo.hashCode());
        Object $BankTraceNo = this.getBankTraceNo();
        result = result * PRIME + ($BankTraceNo == null ? 43 : $BankTraceNo.hashCode());
        Object $CardType = this.getCardType();
        result = result * PRIME + ($CardType == null ? 43 : $CardType.hashCode());
        Object $CardIssue = this.getCardIssue();
        result = result * PRIME + ($CardIssue == null ? 43 : $CardIssue.hashCode());
        Object $CardIssueName = this.getCardIssueName();
        result = result * PRIME + ($CardIssueName == null ? 43 : $CardIssueName.hashCode());
        Object $PrintInfo = this.getPrintInfo();
        result = result * PRIME + ($PrintInfo == null ? 43 : $PrintInfo.hashCode());
        Object $RefundTxnNo = this.getRefundTxnNo();
        result = result * PRIME + ($RefundTxnNo == null ? 43 : $RefundTxnNo.hashCode());
        Object $payWayType = this.getPayWayType();
        result = result * PRIME + ($payWayType == null ? 43 : $payWayType.hashCode());
        return result;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }

    public void setBankTraceNo(String BankTraceNo) {
        this.BankTraceNo = BankTraceNo;
    }

    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
    }

    public void setCardIssue(String CardIssue) {
        this.CardIssue = CardIssue;
    }

    public void setCardIssueName(String CardIssueName) {
        this.CardIssueName = CardIssueName;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public void setCashierID(String CashierID) {
        this.CashierID = CashierID;
    }

    public void setChannelDisctAmt(Double ChannelDisctAmt) {
        this.ChannelDisctAmt = ChannelDisctAmt;
    }

    public void setChannelID(String ChannelID) {
        this.ChannelID = ChannelID;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setChannelTxnNo(String ChannelTxnNo) {
        this.ChannelTxnNo = ChannelTxnNo;
    }

    public void setChannelTxnRrn(String ChannelTxnRrn) {
        this.ChannelTxnRrn = ChannelTxnRrn;
    }

    public void setIncomeAmt(Double IncomeAmt) {
        this.IncomeAmt = IncomeAmt;
    }

    public void setInvoiceAmt(Double InvoiceAmt) {
        this.InvoiceAmt = InvoiceAmt;
    }

    public void setMerCode(String MerCode) {
        this.MerCode = MerCode;
    }

    public void setMerchantDisctAmt(Double MerchantDisctAmt) {
        this.MerchantDisctAmt = MerchantDisctAmt;
    }

    public void setMerchantID(String MerchantID) {
        this.MerchantID = MerchantID;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public void setMultData(String MultData) {
        this.MultData = MultData;
    }

    /**
     * Needed for isPay and isRefund, because parse does not read OrgTxnType from the Bundle.
     */
    public void setOrgTxnType(String OrgTxnType) {
        this.OrgTxnType = OrgTxnType;
    }

    /**
     * Setting this after getChanCodeStr has already run has no effect on the channel code unless
     * payWayType is cleared too.
     */
    public void setPayMode(String PayMode) {
        this.PayMode = PayMode;
    }

    /**
     * Passing a code fixes the channel and skips derivation; passing null makes the next
     * getChanCodeStr derive again from the current fields.
     */
    public void setPayWayType(String payWayType) {
        this.payWayType = payWayType;
    }

    public void setPayerID(String PayerID) {
        this.PayerID = PayerID;
    }

    public void setPlatformTxnNo(String PlatformTxnNo) {
        this.PlatformTxnNo = PlatformTxnNo;
    }

    public void setPointAmt(Double PointAmt) {
        this.PointAmt = PointAmt;
    }

    public void setPosNo(String PosNo) {
        this.PosNo = PosNo;
    }

    public void setPrintInfo(String PrintInfo) {
        this.PrintInfo = PrintInfo;
    }

    /**
     * RefundTxnNo appears in getRemark only when non-null, and parse never fills it, so this
     * setter is its only source.
     */
    public void setRefundTxnNo(String RefundTxnNo) {
        this.RefundTxnNo = RefundTxnNo;
    }

    public void setRespCode(String RespCode) {
        this.RespCode = RespCode;
    }

    public void setRespDesc(String RespDesc) {
        this.RespDesc = RespDesc;
    }

    public void setTerminalID(String TerminalID) {
        this.TerminalID = TerminalID;
    }

    public void setTotalAmt(Double TotalAmt) {
        this.TotalAmt = TotalAmt;
    }

    public void setTxnAmt(Double TxnAmt) {
        this.TxnAmt = TxnAmt;
    }

    public void setTxnAnsTime(String TxnAnsTime) {
        this.TxnAnsTime = TxnAnsTime;
    }

    public void setTxnType(String TxnType) {
        this.TxnType = TxnType;
    }

    /**
     * Lists every field by name, with null fields printed as null; PayerID, AuthCode and PrintInfo
     * appear in full.
     */
    public String toString() {
        return "BocBankShijiTradeResultVO(RespCode=" + this.getRespCode() + ", RespDesc=" + this.getRespDesc() + ", TxnAnsTime=" + this.getTxnAnsTime() + ", ChannelID=" + this.getChannelID() + ", ChannelName=" + this.getChannelName() + ", TxnType=" + this.getTxnType() + ", OrgTxnType=" + this.getOrgTxnType() + ", PayMode=" + this.getPayMode() + ", MerchantTxnNo=" + this.getMerchantTxnNo() + ", PlatformTxnNo=" + this.getPlatformTxnNo() + ", ChannelTxnNo=" + this.getChannelTxnNo() + ", ChannelTxnRrn=" + this.getChannelTxnRrn() + ", TotalAmt=" + this.getTotalAmt() + ", TxnAmt=" + this.getTxnAmt() + ", IncomeAmt=" + this.getIncomeAmt() + ", InvoiceAmt=" + this.getInvoiceAmt() + ", PointAmt=" + this.getPointAmt() + ", MerchantDisctAmt=" + this.getMerchantDisctAmt() + ", ChannelDisctAmt=" + this.getChannelDisctAmt() + ", PosNo=" + this.getPosNo() + ", CashierID=" + this.getCashierID() + ", MerchantID=" + this.getMerchantID() + ", MerCode=" + this.getMerCode() + ", MerchantName=" + this.getMerchantName() + ", TerminalID=" + this.getTerminalID() + ", MultData=" + this.getMultData() + ", PayerID=" + this.getPayerID() + ", AuthCode=" + this.getAuthCode() + ", BatchNo=" + this.getBatchNo() + ", BankTraceNo=" + this.getBankTraceNo() + ", CardType=" + this.getCardType() + ", CardIssue=" + this.getCardIssue() + ", CardIssueName=" + this.getCardIssueName() + ", PrintInfo=" + this.getPrintInfo() + ", RefundTxnNo=" + this.getRefundTxnNo() + ", payWayType=" + this.getPayWayType() + ")";
    }

    public String getRespCode() {
        return this.RespCode;
    }

    public String getRespDesc() {
        return this.RespDesc;
    }

    public String getTxnAnsTime() {
        return this.TxnAnsTime;
    }

    public String getChannelID() {
        return this.ChannelID;
    }

    public String getChannelName() {
        return this.ChannelName;
    }

    public String getTxnType() {
        return this.TxnType;
    }

    public String getOrgTxnType() {
        return this.OrgTxnType;
    }

    public String getPayMode() {
        return this.PayMode;
    }

    public String getMerchantTxnNo() {
        return this.MerchantTxnNo;
    }

    public String getPlatformTxnNo() {
        return this.PlatformTxnNo;
    }

    public String getChannelTxnNo() {
        return this.ChannelTxnNo;
    }

    public String getChannelTxnRrn() {
        return this.ChannelTxnRrn;
    }

    public Double getTotalAmt() {
        return this.TotalAmt;
    }

    public Double getTxnAmt() {
        return this.TxnAmt;
    }

    public Double getIncomeAmt() {
        return this.IncomeAmt;
    }

    public Double getInvoiceAmt() {
        return this.InvoiceAmt;
    }

    public Double getPointAmt() {
        return this.PointAmt;
    }

    public Double getMerchantDisctAmt() {
        return this.MerchantDisctAmt;
    }

    public Double getChannelDisctAmt() {
        return this.ChannelDisctAmt;
    }

    public String getPosNo() {
        return this.PosNo;
    }

    public String getCashierID() {
        return this.CashierID;
    }

    public String getMerchantID() {
        return this.MerchantID;
    }

    public String getMerCode() {
        return this.MerCode;
    }

    public String getMerchantName() {
        return this.MerchantName;
    }

    public String getTerminalID() {
        return this.TerminalID;
    }

    public String getMultData() {
        return this.MultData;
    }

    public String getPayerID() {
        return this.PayerID;
    }

    public String getAuthCode() {
        return this.AuthCode;
    }

    public String getBatchNo() {
        return this.BatchNo;
    }

    public String getBankTraceNo() {
        return this.BankTraceNo;
    }

    public String getCardType() {
        return this.CardType;
    }

    public String getCardIssue() {
        return this.CardIssue;
    }

    public String getCardIssueName() {
        return this.CardIssueName;
    }

    public String getPrintInfo() {
        return this.PrintInfo;
    }

    public String getRefundTxnNo() {
        return this.RefundTxnNo;
    }

    /**
     * Copies values from Bundle keys with the same names as the fields. OrgTxnType, PayMode,
     * MerchantTxnNo, RefundTxnNo and payWayType are not read, so they keep what they held. An
     * absent string key gives null.
     */
    public BocBankShijiTradeResultVO parse(Bundle bundle) {
        // Any exception, such as a null bundle failing at the first read, is absorbed here. The
        // caller then gets the object with the fields assigned before the failure and the rest
        // unchanged.
        try {
            this.RespCode = bundle.getString("RespCode");
            this.RespDesc = bundle.getString("RespDesc");
            this.TxnAnsTime = bundle.getString("TxnAnsTime");
            this.ChannelID = bundle.getString("ChannelID");
            this.ChannelName = bundle.getString("ChannelName");
            this.PlatformTxnNo = bundle.getString("PlatformTxnNo");
            this.ChannelTxnNo = bundle.getString("ChannelTxnNo");
            this.ChannelTxnRrn = bundle.getString("ChannelTxnRrn");
            // getDouble is typed: a value stored under one of these keys as a String or an int
            // reads as 0.0 and is not converted.
            this.TotalAmt = bundle.getDouble("TotalAmt");
            this.TxnAmt = bundle.getDouble("TxnAmt");
            this.IncomeAmt = bundle.getDouble("IncomeAmt");
            this.InvoiceAmt = bundle.getDouble("InvoiceAmt");
            this.PointAmt = bundle.getDouble("PointAmt");
            this.MerchantDisctAmt = bundle.getDouble("MerchantDisctAmt");
            this.ChannelDisctAmt = bundle.getDouble("ChannelDisctAmt");
            this.MerchantID = bundle.getString("MerchantID");
            this.MerchantName = bundle.getString("MerchantName");
            this.TerminalID = bundle.getString("TerminalID");
            this.MultData = bundle.getString("MultData");
            this.PayerID = bundle.getString("PayerID");
            this.AuthCode = bundle.getString("AuthCode");
            this.BatchNo = bundle.getString("BatchNo");
            this.BankTraceNo = bundle.getString("BankTraceNo");
            this.CardType = bundle.getString("CardType");
            this.CardIssue = bundle.getString("CardIssue");
            this.CardIssueName = bundle.getString("CardIssueName");
            this.TxnType = bundle.getString("TxnType");
            this.PosNo = bundle.getString("PosNo");
            this.CashierID = bundle.getString("CashierID");
            this.MerCode = bundle.getString("MerCode");
            this.PrintInfo = bundle.getString("PrintInfo");
            // Runs after AuthCode is read and removes each space, so "12 34 56" becomes "123456";
            // only the space character is stripped, not tabs.
            if (null != AuthCode) {
                AuthCode = AuthCode.replaceAll(" ", "");
            }
        } catch (Exception e) {
        }

        return this;
    }

    /**
     * parse does not read MerchantTxnNo, so getRemark shows it only after this setter has run.
     */
    public void setMerchantTxnNo(String merchantTxnNo) {
        MerchantTxnNo = merchantTxnNo;
    }

    public String getPayWayType() {
        return payWayType;
    }

    /**
     * Exact, case-sensitive match on the derived code. Like the three checks below, the first call
     * may derive and cache payWayType.
     */
    public boolean isSweepCard() {
        return "SK".equals(getChanCodeStr());
    }

    /**
     * Case-insensitive, so a payWayType set by hand to "a" also counts.
     */
    public boolean isAlipay() {
        return "A".equalsIgnoreCase(getChanCodeStr());
    }

    public boolean isWxPay() {
        return "W".equalsIgnoreCase(getChanCodeStr());
    }

    /**
     * Also true when derivation matched nothing and fell back to "U".
     */
    public boolean isUniPay() {
        return "U".equalsIgnoreCase(getChanCodeStr());
    }


    /**
     * The literal is the receiver, so a null RespCode gives false instead of throwing.
     */
    public boolean isPaySuc() {
        return "00".equals(RespCode);
    }

    /**
     * Joins MerchantID and MerCode with two underscores: "M1" and "C2" give "M1__C2", and a null
     * part shows as the text null.
     */
    public String getSweepCardAuthCodeForRefund() {
        return MerchantID + "__" + MerCode;
    }

    /**
     * Uses TxnAmt when set, else TotalAmt, and converts through Calculate to a BigDecimal. After
     * parse's amount reads TxnAmt is non-null, even as 0.0, so TotalAmt is used only when TxnAmt
     * was never assigned or was set to null.
     */
    public BigDecimal getDealFee() {
        return Calculate.create(null != TxnAmt ? TxnAmt : TotalAmt).bd();
    }

    /**
     * Maps a TxnType code to its Chinese label. A null code gives an empty string, and an unlisted
     * code comes back unchanged, so "999" returns "999".
     */
    public String getTransName() {
        if (TxnType == null) {
            return "";
        }

        switch (TxnType) {
            case "101":
                return "消费";
            case "102":
                return "撤销";
            case "103":
                return "退款";
            case "104":
                return "交易查询";
            case "105":
                return "管理";
            case "106":
                return "补登";
            case "888":
                return "预付卡参数设置";
            case "889":
                return "签到";
            case "890":
                return "结算";
            case "891":
                return "银行卡参数设置";
            case "1000":
                return "查余额";
            case "116":
                return "打印";

        }

        return TxnType;
    }

    /**
     * Each value is appended after a short Chinese label, and a null value shows as the text null.
     * The exceptions are RefundTxnNo, left out entirely when null, and AuthCode, which shows as 无.
     */
    public String getRemark() {
        String temp = new StringBuilder("/流水").append(MerchantTxnNo)
                .append("/平台").append(PlatformTxnNo)
                .append("/渠道").append(ChannelTxnNo)
                .append("/凭证").append(BankTraceNo)
                .append(null == RefundTxnNo ? "" : "/退货" + RefundTxnNo)
                .append("/参考").append(ChannelTxnRrn)
                .append("/批次").append(BatchNo)
                .append("/授权").append(null == AuthCode ? "无" : AuthCode)
                .append("/时间").append(TxnAnsTime)
                .append("/机器").append(PosNo)
                .append("/终端").append(TerminalID)
                .append("/用户").append(CashierID)
                .append("/金额").append(getDealFee())
                .append("/备注").append(RespDesc)
                .toString();
        // Card results get the transaction name, issuer name and payer account as prefix, others
        // only the transaction name. This check may derive and cache payWayType as a side effect.
        if (isSweepCard()) {
            temp = getTransName() + "/" + CardIssueName + "/" + PayerID + temp;
        } else {
            temp = getTransName() + temp;
        }
        // The cap is applied after the prefix is added, so a long prefix pushes tail parts such as
        // 备注 past the cut. A 230-character text keeps only characters 0 to 199.
        if (temp.length() > 200) {
            temp = temp.substring(0, 200);
        }
        return temp;
    }

    /**
     * Derives the channel code in four stages, each tried only while payWayType is still null:
     * CardIssue, then PayMode, then wallet names in text, then the default "U". The first stage to
     * match wins and the result is stored, so later changes to those fields do not alter it. Never
     * returns null.
     */
    public String getChanCodeStr() {
        if (payWayType == null) {
            // A listed CardIssue code sets the code at once. An unlisted one leaves payWayType
            // null and falls through to PayMode, so CardIssue "0907" gives "W" without PayMode
            // ever being checked.
            if (CardIssue != null) {
                switch (CardIssue) {
                    case "0000":
                    case "0001":
                    case "0100":
                    case "0102":
                    case "0103":
                    case "0104":
                    case "0105":
                    case "0301":
                    case "0302":
                    case "0303":
                    case "0304":
                    case "0305":
                    case "0306":
                    case "0307":
                    case "0308":
                    case "0309":
                    case "0310":
                    case "0311":
                    case "0316":
                    case "0401":
                    case "0403":
                    case "0408":
                    case "0417":
                    case "0420":
                    case "0440":
                    case "0508":
                    case "0901":
                    case "0902":
                    case "0903":
                    case "0904":
                    case "0905":
                    case "8888":
                    case "9999":
                        payWayType = "SK";
                        break;
                    case "0906":
                        payWayType = "A";
                        break;
                    case "0907":
                        payWayType = "W";
                        break;
                    case "0908":
                        payWayType = "U";
                        break;
                    case "0909":
                        payWayType = "5";
                        break;
                    case "0910":
                        payWayType = "D";
                        break;
                }
            }
        }


        // Reached only when CardIssue was null or unlisted. CardIssue "1234" with PayMode "8"
        // gives "Q", and PayMode "6" and "10" both give "A".
        if (payWayType == null) {
            if (PayMode != null) {
                switch (PayMode) {
                    case "1":
                        payWayType = "4";
                        break;
                    case "6":
                    case "10":
                        payWayType = "A";
                        break;
                    case "7":
                    case "11":
                        payWayType = "W";
                        break;
                    case "5":
                    case "3":
                        payWayType = "U";
                        break;
                    case "9":
                        payWayType = "L";
                        break;
                    case "8":
                        payWayType = "Q";
                        break;
                    case "13":
                        payWayType = "D";
                        break;
                    case "12":
                        payWayType = "5";
                        break;
                }
            }
        }

        // Searches CardIssueName, or RespDesc when that name is null or empty. 微信 is tested before
        // 支付宝, so text containing both gives "W"; text with neither leaves the default to decide.
        if (payWayType == null) {
            String name = CardIssueName;
            if (TextUtils.isEmpty(name)) {
                name = RespDesc;
            }
            if (name != null) {
                if (name.contains("微信")) {
                    payWayType = "W";
                } else if (name.contains("支付宝")) {
                    payWayType = "A";
                }
            }
        }


        // Default when no stage matched, which is why isUniPay is also true for unclassified
        // results.
        if (payWayType == null) {
            payWayType = "U";
        }
        return payWayType;
    }

    /**
     * Card results return the issuer name as it is, which may be null. Any other code is mapped to
     * a display name, and the switch cannot throw on null because getChanCodeStr never returns
     * null.
     */
    public String getChanNameStr() {
        if (isSweepCard()) {
            return getCardIssueName();
        }
        // Every code getChanCodeStr can derive has a case here or is handled above. "ES", "HSBC"
        // and any other code reach this switch only when payWayType was set directly; codes with
        // no case fall back to the transaction name.
        switch (getChanCodeStr()) {
            case "U":
                return "银联云闪付";
            case "W":
                return "微支付";
            case "A":
                return "支付宝";
            case "Q":
                return "手Q支付";
            case "L":
                return "龙支付";
            case "D":
                return "数字货币";
            case "4":
                return "银行卡";
            case "5":
                return "预付卡";
            case "ES":
                return "E收款";
            case "HSBC":
                return "汇丰银行银行卡";
        }
        return getTransName();
    }

    /**
     * True when TxnType or OrgTxnType is "101", so a result with TxnType "102" and OrgTxnType
     * "101" counts as well.
     */
    public boolean isPay() {
        return "101".equals(TxnType) || "101".equals(OrgTxnType);
    }

    /**
     * Matches "102" or "103" in either field. With TxnType "102" and OrgTxnType "101", both isPay
     * and isRefund are true, so callers that branch on both must pick an order.
     */
    public boolean isRefund() {
        return "102".equals(TxnType) || "102".equals(OrgTxnType) || "103".equals(TxnType) || "103".equals(OrgTxnType);
    }

    /**
     * Splits PrintInfo into receipt segments at each <cut> marker and skips empty ones. A null
     * PrintInfo gives null, not an empty list, unlike getReceiptStr.
     */
    public List<String> getReceiptList() {
        if (PrintInfo == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // The marker is rewritten to #cut# before StringUtils.removeTags runs and is split on
        // afterwards. replaceAll and split take regular expressions, and these markers hold no
        // metacharacters, so they match literally.
        for (String s : StringUtils.removeTags(PrintInfo.replaceAll("<cut>", "#cut#")).split("#cut#")) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Returns the receipt as one string, each <cut> becoming <paperCut>2</paperCut>. That tag is
     * inserted after removeTags has run, so it remains in the output. A null PrintInfo gives an
     * empty string.
     */
    public String getReceiptStr() {
        if (PrintInfo == null) {
            return "";
        }
        return StringUtils.removeTags(PrintInfo.replaceAll("<cut>", "#cut#"))
                .replaceAll("#cut#", "<paperCut>2</paperCut>");
    }
}
