/*
 * Holds one member's profile as private fields with hand-written accessors: contact and identity
 * data, registration source, growth, points and stored-value balances with their last-change
 * times, current and upgrade levels, labels, ticket count, dynamic-code settings, password and
 * small-amount no-verify settings, and yearly points. Each setter only assigns its field and each
 * getter only returns it, so nothing is validated, defaulted or copied. The JSONField patterns on
 * birthday, createTime, pointLastTime and depositLastTime fix how fastjson writes and reads those
 * Dates.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

/**
 * 会员基本信息对象
 */
public class VipDataVo {
    /**头像*/
    private String vipHead;
    /**会员名称*/
    private String vipName;
    /**性别*/
    private String gender;
    /**手机*/
    private String mobile;
    /**电话*/
    private String telephone;
    /**生日*/
    @JSONField(format = "yyyy-MM-dd")
    private Date birthday;
    /**证件类型*/
    private String certType;
    /**证件号*/
    private String certCode;
    /**邮件*/
    private String email;
    /**备注*/
    private String remark;
    /**会员编码*/
    private String vipCode;
    /**会员状态*/
    private String vipStatus;
    /**会员卡类型*/
    private String vipCardType;
    /**会员来源*/
    private String source;
    /**来源渠道*/
    private String sourceChannel;
    /**联系地址*/
    private String address;
    /**注册时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    /**增长值*/
    private Double growthCurrent;
    /**预失效增长值*/
    private Double preExpiredGrowth;
    /**当前积分*/
    private Double pointCurrent;
    /**预失效积分*/
    private Double pointPreExpired;
    /**积分变动日期*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date pointLastTime;
    /**储值金额*/
    private Double depositCurrent;
    /**储值变动日期*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date depositLastTime;
    /**当前等级*/
    private VipLevelVo vipLevel;
    /**当前升级等级列表*/
    private List<VipLevelVo> plusVipLevelList;
    /**标签*/
    private List<String> lables;
    /**可用优惠券数量*/
    private Integer ticketCount;
    /**动态码*/
    private String dynamicCode;
    /**动态码验证方式*/
    private Boolean dynamicCodeQuery;
    /**实体卡*/
    private String physicalCard;
    /**是否启用会员密码*/
    private String enablePwd;
    /**是否启用小额免密*/
    private String enableNoVerify;
    /**小额免密额度*/
    private Double maxNoVerifyAmount;
    /**年度积分*/
    private List<VipYearPointVO> pointYearList;

    /**
     * Each setter stores its argument as given, null included, and checks no other field, so the
     * order in which a caller sets them does not matter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * birthday carries the yyyy-MM-dd pattern, so when fastjson writes it, any time of day held in
     * the Date is left out of the text.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    /**
     * createTime, like pointLastTime and depositLastTime, uses yyyy-MM-dd HH:mm:ss, so these three
     * keep seconds while birthday keeps only the day.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The balance fields are boxed Doubles, so an unset value stays null rather than 0.
     */
    public void setDepositCurrent(Double depositCurrent) {
        this.depositCurrent = depositCurrent;
    }

    public void setDepositLastTime(Date depositLastTime) {
        this.depositLastTime = depositLastTime;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    /**
     * dynamicCodeQuery is a Boolean and may be null, which behaves differently from false when a
     * caller unboxes it.
     */
    public void setDynamicCodeQuery(Boolean dynamicCodeQuery) {
        this.dynamicCodeQuery = dynamicCodeQuery;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * enableNoVerify and enablePwd are Strings, not booleans, and this class sets no allowed
     * values for them.
     */
    public void setEnableNoVerify(String enableNoVerify) {
        this.enableNoVerify = enableNoVerify;
    }

    public void setEnablePwd(String enablePwd) {
        this.enablePwd = enablePwd;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrowthCurrent(Double growthCurrent) {
        this.growthCurrent = growthCurrent;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getLables.
     */
    public void setLables(List<String> lables) {
        this.lables = lables;
    }

    /**
     * maxNoVerifyAmount is set on its own, and this class does not tie it to enableNoVerify.
     */
    public void setMaxNoVerifyAmount(Double maxNoVerifyAmount) {
        this.maxNoVerifyAmount = maxNoVerifyAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhysicalCard(String physicalCard) {
        this.physicalCard = physicalCard;
    }

    /**
     * plusVipLevelList, like lables and pointYearList, keeps the caller's list object, and a null
     * list stays null.
     */
    public void setPlusVipLevelList(List<VipLevelVo> plusVipLevelList) {
        this.plusVipLevelList = plusVipLevelList;
    }

    public void setPointCurrent(Double pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public void setPointLastTime(Date pointLastTime) {
        this.pointLastTime = pointLastTime;
    }

    public void setPointPreExpired(Double pointPreExpired) {
        this.pointPreExpired = pointPreExpired;
    }

    public void setPointYearList(List<VipYearPointVO> pointYearList) {
        this.pointYearList = pointYearList;
    }

    public void setPreExpiredGrowth(Double preExpiredGrowth) {
        this.preExpiredGrowth = preExpiredGrowth;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * ticketCount is set directly and is not derived from any ticket list in this class.
     */
    public void setTicketCount(Integer ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setVipCardType(String vipCardType) {
        this.vipCardType = vipCardType;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipHead(String vipHead) {
        this.vipHead = vipHead;
    }

    public void setVipLevel(VipLevelVo vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * The getters and setters form the bean properties fastjson matches to JSON keys, so renaming
     * one changes the property name it reads or writes.
     */
    public String getVipHead() {
        return vipHead;
    }

    public String getVipName() {
        return vipName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Returns the Date instance held in the field, so a caller that mutates it changes this
     * object's birthday too.
     */
    public Date getBirthday() {
        return birthday;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getVipCardType() {
        return vipCardType;
    }

    public String getSource() {
        return source;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public String getAddress() {
        return address;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Double getGrowthCurrent() {
        return growthCurrent;
    }

    public Double getPreExpiredGrowth() {
        return preExpiredGrowth;
    }

    public Double getPointCurrent() {
        return pointCurrent;
    }

    public Double getPointPreExpired() {
        return pointPreExpired;
    }

    public Date getPointLastTime() {
        return pointLastTime;
    }

    /**
     * A depositCurrent that was never set returns null, and unboxing it into a double throws
     * NullPointerException.
     */
    public Double getDepositCurrent() {
        return depositCurrent;
    }

    public Date getDepositLastTime() {
        return depositLastTime;
    }

    public VipLevelVo getVipLevel() {
        return vipLevel;
    }

    public List<VipLevelVo> getPlusVipLevelList() {
        return plusVipLevelList;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object's labels.
     */
    public List<String> getLables() {
        return lables;
    }

    public Integer getTicketCount() {
        return ticketCount;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    /**
     * Returns the Boolean as stored, and a caller that unboxes it gets a NullPointerException when
     * it was never set.
     */
    public Boolean getDynamicCodeQuery() {
        return dynamicCodeQuery;
    }

    public String getPhysicalCard() {
        return physicalCard;
    }

    public String getEnablePwd() {
        return enablePwd;
    }

    public String getEnableNoVerify() {
        return enableNoVerify;
    }

    public Double getMaxNoVerifyAmount() {
        return maxNoVerifyAmount;
    }

    /**
     * Returns the stored list of yearly points without a copy, or null if it was never set.
     */
    public List<VipYearPointVO> getPointYearList() {
        return pointYearList;
    }
}
