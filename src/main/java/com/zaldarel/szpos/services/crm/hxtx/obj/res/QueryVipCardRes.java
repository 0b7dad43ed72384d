/*
 * Maps the DES-marked OutputParameter reply of a member card query onto String fields plus a list
 * of PointPlanResult records, using Simple XML. The root is non-strict and every element is
 * optional, so unknown elements are ignored and missing ones stay null. Flags, dates and amounts
 * all keep the raw text the reply sent. The class only stores and returns them, leaving parsing
 * and checks to callers. The points plans come from a wrapper element, JfDataSet, and each of its
 * JfRecord children becomes one PointPlanResult.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Yes/no fields such as IsNamed, IsJf and IsExChange are text, so a check like
 * "1".equals(getIsNamed()) works and also gives false when the element was missing and the field
 * is null.
 */
@Root(name = "OutputParameter",strict = false)
@Decryption(decry = DecryType.DES)
public class QueryVipCardRes {
    //  会员卡号
    @Element(name = "VipCardNo",required = false)
    private String vipCardNo;
    // 物理卡号
    @Element(name = "CardFaceNo",required = false)
    private String cardFaceNo;
    // 会员等级编号
    @Element(name = "CardTypeCode",required = false)
    private String cardTypeCode;
    // 会员等级名称
    @Element(name = "CardTypeName",required = false)
    private String cardTypeName;
    // 是否允许积分兑换
    @Element(name = "IsExChange",required = false)
    private String isExChange;
    // 积分有效期
    @Element(name = "EndDate",required = false)
    private String endDate;
    // 发卡单位
    @Element(name = "IsuOrgCode",required = false)
    private String isuOrgCode;
    //  是否允许混刷一码通码
    @Element(name = "IsCtrlConOne",required = false)
    private String isCtrlConOne;
    //  是否允许折扣，用于不支持折扣的营销活动
    @Element(name = "IsDesc",required = false)
    private String isDesc;
    //  是否记名卡 :0否 1是
    @Element(name = "IsNamed",required = false)
    private String isNamed;
    //  是否启用积分，1：启用0：禁用, 若禁用则允许用二维码支付
    @Element(name = "IsJf",required = false)
    private String isJf;
    //  积分累积模式 0 传统积分模式  2  新规则模式
    @Element(name = "CalcJfMode",required = false)
    private String calcJfMode;
    //  封包消息
    @Element(name = "NetMessage",required = false)
    private String netMessage;
    //  支付Ali 0，Ali 一码通1   提供商code 待定
    @Element(name = "MediType",required = false)
    private String mediType;
    //  是否开放使用---会员卡可用/不可用
    @Element(name = "CtrlUseLimits",required = false)
    private String ctrlUseLimits;
    //  会员卡状
    @Element(name = "CardStatus",required = false)
    private String cardStatus;
//    是否开放使用，
    @Element(name = "VIPStatus",required = false)
    private String vIPStatus;
//    是否营销值充值，
    @Element(name = "IsZz",required = false)
    private String isZz;
    //  是否开放发送消息
    @Element(name = "CtrlSendMsg",required = false)
    private String ctrlSendMsg;
    //  会员编码
    @Element(name = "VIPInfoNo",required = false)
    private String vIPInfoNo;
//    姓名
    @Element(name = "VIPName",required = false)
    private String vIPName;
    /**
     * Gender has no code set defined here; the value is passed through exactly as read.
     */
    @Element(name = "Gender",required = false)
    private String gender;
    //  出生日期
    @Element(name = "Birthday",required = false)
    private String birthday;
    //   订阅消息：“v:01”表示正常订阅，“v:02”表示过期，“v:03表示退订
    @Element(name = "VipCafMessage",required = false)
    private String vipCafMessage;
    //  用户提示
    @Element(name = "VipHintMessage",required = false)
    private String vipHintMessage;
    //  起始日期
    @Element(name = "HlBgnDate",required = false)
    private String hlBgnDate;
    //  积分类型
    @Element(name = "UDP7",required = false)
    private String uDP7;
    //  移动电话
    @Element(name = "Mobile",required = false)
    private String mobile;
    //  电子邮件
    @Element(name = "Mailaddr",required = false)
    private String mailaddr;
    //   证件类型
    @Element(name = "CertType",required = false)
    private String certType;
    //  证件号码
    @Element(name = "CertNo",required = false)
    private String certNo;
    //  截止日期
    @Element(name = "AccDateSet",required = false)
    private String accDateSet;
    //  会员账户金额
    @Element(name = "Total",required = false)
    private String total;
    //  项目总积分
    @Element(name = "PtTotal",required = false)
    private String ptTotal;
    //  可用积分额度
    @Element(name = "UseTotal",required = false)
    private String useTotal;
    //  累计积分
    @Element(name = "SumJfTotal",required = false)
    private String sumJfTotal;
    //  可调整余额
    @Element(name = "CanTzTotal",required = false)
    private String canTzTotal;
    //  已使用金额
    @Element(name = "CangeUseTotal",required = false)
    private String changeUseTotal;
    //  积分方案
    @ElementList(name="JfDataSet",entry="JfRecord",required = false)
    private ArrayList<PointPlanResult>pointPlanResults;

    /**
     * The setters let a response be built by hand; the XML reader writes the annotated fields
     * directly and does not need them.
     */
    public void setAccDateSet(String accDateSet) {
        this.accDateSet = accDateSet;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCalcJfMode(String calcJfMode) {
        this.calcJfMode = calcJfMode;
    }

    public void setCanTzTotal(String canTzTotal) {
        this.canTzTotal = canTzTotal;
    }

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    /**
     * Backs the element named CangeUseTotal in the XML; the name in the field annotation, not this
     * setter name, decides which element is read.
     */
    public void setChangeUseTotal(String changeUseTotal) {
        this.changeUseTotal = changeUseTotal;
    }

    public void setCtrlSendMsg(String ctrlSendMsg) {
        this.ctrlSendMsg = ctrlSendMsg;
    }

    public void setCtrlUseLimits(String ctrlUseLimits) {
        this.ctrlUseLimits = ctrlUseLimits;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHlBgnDate(String hlBgnDate) {
        this.hlBgnDate = hlBgnDate;
    }

    public void setIsCtrlConOne(String isCtrlConOne) {
        this.isCtrlConOne = isCtrlConOne;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public void setIsExChange(String isExChange) {
        this.isExChange = isExChange;
    }

    public void setIsJf(String isJf) {
        this.isJf = isJf;
    }

    public void setIsNamed(String isNamed) {
        this.isNamed = isNamed;
    }

    public void setIsZz(String isZz) {
        this.isZz = isZz;
    }

    public void setIsuOrgCode(String isuOrgCode) {
        this.isuOrgCode = isuOrgCode;
    }

    public void setMailaddr(String mailaddr) {
        this.mailaddr = mailaddr;
    }

    public void setMediType(String mediType) {
        this.mediType = mediType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNetMessage(String netMessage) {
        this.netMessage = netMessage;
    }

    /**
     * Stores the caller's ArrayList reference as given, with no copy, so later changes to that
     * list show through getPointPlanResults.
     */
    public void setPointPlanResults(ArrayList<PointPlanResult> pointPlanResults) {
        this.pointPlanResults = pointPlanResults;
    }

    public void setPtTotal(String ptTotal) {
        this.ptTotal = ptTotal;
    }

    public void setSumJfTotal(String sumJfTotal) {
        this.sumJfTotal = sumJfTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The field is uDP7 while the accessors use UDP7; Java Beans introspection keeps a name whose
     * first two letters are capitals unchanged, so bean tools see this property as UDP7.
     */
    public void setUDP7(String UDP7) {
        this.uDP7 = UDP7;
    }

    public void setUseTotal(String useTotal) {
        this.useTotal = useTotal;
    }

    /**
     * These fields follow the same pattern as UDP7: they start with a lower-case v, while the
     * accessors start with VIP. Bean tools therefore name the properties VIPInfoNo, VIPName and
     * VIPStatus.
     */
    public void setVIPInfoNo(String VIPInfoNo) {
        this.vIPInfoNo = VIPInfoNo;
    }

    public void setVIPName(String VIPName) {
        this.vIPName = VIPName;
    }

    public void setVIPStatus(String VIPStatus) {
        this.vIPStatus = VIPStatus;
    }

    public void setVipCafMessage(String vipCafMessage) {
        this.vipCafMessage = vipCafMessage;
    }

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public void setVipHintMessage(String vipHintMessage) {
        this.vipHintMessage = vipHintMessage;
    }

    public String getVipCardNo() {
        return vipCardNo;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getIsExChange() {
        return isExChange;
    }

    /**
     * Dates are returned in whatever text format the reply used; no parsing or format check
     * happens here.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getIsuOrgCode() {
        return isuOrgCode;
    }

    public String getIsCtrlConOne() {
        return isCtrlConOne;
    }

    public String getIsDesc() {
        return isDesc;
    }

    public String getIsNamed() {
        return isNamed;
    }

    public String getIsJf() {
        return isJf;
    }

    public String getCalcJfMode() {
        return calcJfMode;
    }

    public String getNetMessage() {
        return netMessage;
    }

    public String getMediType() {
        return mediType;
    }

    public String getCtrlUseLimits() {
        return ctrlUseLimits;
    }

    /**
     * Card status and member status come from separate elements, CardStatus and VIPStatus, and
     * either can be null on its own.
     */
    public String getCardStatus() {
        return cardStatus;
    }

    public String getVIPStatus() {
        return vIPStatus;
    }

    public String getIsZz() {
        return isZz;
    }

    public String getCtrlSendMsg() {
        return ctrlSendMsg;
    }

    public String getVIPInfoNo() {
        return vIPInfoNo;
    }

    public String getVIPName() {
        return vIPName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getVipCafMessage() {
        return vipCafMessage;
    }

    public String getVipHintMessage() {
        return vipHintMessage;
    }

    public String getHlBgnDate() {
        return hlBgnDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMailaddr() {
        return mailaddr;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getUDP7() {
        return uDP7;
    }

    public String getAccDateSet() {
        return accDateSet;
    }

    /**
     * Returns the account amount as text; it is null if Total was absent, and in that case new
     * BigDecimal(getTotal()) throws NullPointerException.
     */
    public String getTotal() {
        return total;
    }

    /**
     * The point totals are text too. PtTotal, UseTotal, SumJfTotal and CanTzTotal are each read
     * separately. Nothing here checks that they agree with each other or with the per-plan figures
     * in getPointPlanResults.
     */
    public String getPtTotal() {
        return ptTotal;
    }

    public String getUseTotal() {
        return useTotal;
    }

    public String getSumJfTotal() {
        return sumJfTotal;
    }

    public String getCanTzTotal() {
        return canTzTotal;
    }

    public String getChangeUseTotal() {
        return changeUseTotal;
    }

    /**
     * Returns the stored list itself, or null when the reply had no JfDataSet; for example, a
     * JfDataSet with two JfRecord children yields a list of size two, in document order.
     */
    public ArrayList<PointPlanResult> getPointPlanResults() {
        return pointPlanResults;
    }
}
