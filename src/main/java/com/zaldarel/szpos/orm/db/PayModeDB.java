/*
 * Describes one payment mode as a row of sys_pay_mode, keyed by payCode, with display and ERP
 * names, two icons, flag strings, a priority and an optional staff group. confList holds
 * PayModeConfDB items but is marked @Transient. Nothing in this class fills it, so it stays null
 * until setConfList is called. All setters return this, so a mode can be assembled in one chained
 * expression.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.List;

@Table(name = "sys_pay_mode")
public class PayModeDB {

    /**
     * The primary key is a String, so lookups compare text exactly, and "01" and "1" are different
     * keys.
     */
    @Id
    private String payCode; //支付代码
    private String payName; //支付名称
    private String erpCode; //ERP支付代码
    private String erpName; //ERP支付名称
    private String typeCode; //支付分类
    /**
     * Boxed Integer that may be null, so sorting modes by it must handle null, since unboxing null
     * throws NullPointerException.
     */
    private Integer priority; //优先级
    private String remark; //备注
    /**
     * Both icons are raw byte arrays; the setters store the caller's array and the getters return
     * that same array, so writing into a returned array alters this object.
     */
    private byte[] payIcon; //收银支付图标
    private byte[] selfpayIcon; //客显支付图标
    private String showUi; //界面URL
    private String callApi; //调用API
    private String recordSeq; //记录复印顺序 A/B/C/D/N
    /**
     * The flags are kept as strings such as Y or N rather than booleans, so any check on them is a
     * text comparison.
     */
    private String canRef; //是否可退（Y-N）
    private String canChg; //是否可找
    private String canMl;
    private String groupCode; //StaffRole的分组代码(如果不空，则表示只能分组用户使用)
    private String groupName; //分组名称(如果不空，则表示只能分组用户使用)

    /**
     * Set only through setConfList; getConfList returns that same list object, so it is null until
     * set and is shared with the caller.
     */
    @Transient
    private List<PayModeConfDB> confList; //配置列表

    public PayModeDB setCallApi(String callApi) {
        this.callApi = callApi;
        return this;
    }

    public PayModeDB setCanChg(String canChg) {
        this.canChg = canChg;
        return this;
    }

    public PayModeDB setCanMl(String canMl) {
        this.canMl = canMl;
        return this;
    }

    public PayModeDB setCanRef(String canRef) {
        this.canRef = canRef;
        return this;
    }

    public PayModeDB setConfList(List<PayModeConfDB> confList) {
        this.confList = confList;
        return this;
    }

    public PayModeDB setErpCode(String erpCode) {
        this.erpCode = erpCode;
        return this;
    }

    public PayModeDB setErpName(String erpName) {
        this.erpName = erpName;
        return this;
    }

    public PayModeDB setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public PayModeDB setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public PayModeDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public PayModeDB setPayIcon(byte[] payIcon) {
        this.payIcon = payIcon;
        return this;
    }

    public PayModeDB setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public PayModeDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public PayModeDB setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
        return this;
    }

    public PayModeDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PayModeDB setSelfpayIcon(byte[] selfpayIcon) {
        this.selfpayIcon = selfpayIcon;
        return this;
    }

    public PayModeDB setShowUi(String showUi) {
        this.showUi = showUi;
        return this;
    }

    public PayModeDB setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getErpName() {
        return erpName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getRemark() {
        return remark;
    }

    public byte[] getPayIcon() {
        return payIcon;
    }

    public byte[] getSelfpayIcon() {
        return selfpayIcon;
    }

    public String getShowUi() {
        return showUi;
    }

    public String getCallApi() {
        return callApi;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public String getCanRef() {
        return canRef;
    }

    public String getCanChg() {
        return canChg;
    }

    public String getCanMl() {
        return canMl;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<PayModeConfDB> getConfList() {
        return confList;
    }
}
