/*
 * Describes one payment, refund or revoke against a CRM account as a DES-marked XML InputParameter
 * document: terminal and cashier fields, sale and serial numbers, the card and its optional
 * verification values, the account type and amount, and an optional payment method. Callers fill
 * it through setters; elements without required=false must be non-null before serialization, since
 * Simple XML rejects a null required element.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PayTransRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Code 4 equals HxtxEnums.ApiCode.CODE_4; the type attribute points at PayTransRes, and the path
 * is the same as NewStoreValueReq's.
 */
@API(code = "4", type = PayTransRes.class, value = "/soap/IHsCRMWebSrv")
@Root(name = "InputParameter", strict = false)
@Encryption(encryp = EncryType.DES)
public class PayTransReq extends BaseReq {

    @Element(name = "UserCode")
    private String userCode; // 终端操作员
    @Element(name = "RandomNo")
    private String randomNo; // 随机数
    @Element(name = "OrgCode")
    private String orgCode; // 部门

    /**
     * SaleNo is required while SaleId is optional, so a request can carry the flow number alone.
     */
    @Element(name = "SaleNo")
    private String saleNo; // 交易流水号
    @Element(name = "SaleId", required = false)
    private String saleId; // 交易单号
    /**
     * Takes the HxtxEnums.TranType codes, for example REFUND 3; nothing here checks the value.
     */
    @Element(name = "TranType")
    private String tranType; // 取值（1,3,4） 1：交易，3：退货，4：撤销

    /**
     * SerialNo and XsDate are required for every transaction type.
     */
    @Element(name = "SerialNo")
    private String serialNo; // 兑现单号
    @Element(name = "XsDate")
    private String xsDate; // 当前交易日期
    /**
     * Optional, so it is omitted whenever it is null, whatever TranType holds.
     */
    @Element(name = "OldSaleNo", required = false)
    private String oldSaleNo; // 原交易流水号

    @Element(name = "PosNo")
    private String posNo;
    /**
     * CardNoType and CardNo are both required; HxtxEnums has a CardNoType group of the same name
     * with codes such as 2 for a phone number.
     */
    @Element(name = "CardNoType")
    private String cardNoType; // 卡号类别
    @Element(name = "CardNo")
    private String cardNo; // 卡号
    /**
     * Both verification values are optional and omitted when null; they are stored as plain
     * Strings.
     */
    @Element(name = "CardFaceNoVerifyValue", required = false)
    private String cardFaceNoVerifyValue; // 卡面密码
    /**
     * Required; HxtxEnums.AccType shares its name and includes 99, which its comment reserves for
     * refunds across all accounts.
     */
    @Element(name = "AccType")
    private String accType; // 账户类型
    @Element(name = "Password", required = false)
    private String password; // 交易密码
    /**
     * Amount as a String, formatted by the caller.
     */
    @Element(name = "ZfTotal")
    private String zfTotal; // 交易金额

    /**
     * Optional and without a default here, unlike NewStoreValueReq, whose payment fields start as
     * cash; these two element names begin in lower case and are written exactly so.
     */
    @Element(name = "zfCode", required = false)
    private String zfCode; // 支付方式
    @Element(name = "zfName", required = false)
    private String zfName;
    @Element(name = "CshCode")
    private String cshCode; // 收银员编码
    /**
     * The Java field is cshname but the element is CshName, so renaming the field or its accessors
     * does not change the XML.
     */
    @Element(name = "CshName")
    private String cshname; // 收银员名称
    @Element(name = "Remark", required = false)
    private String remark; // 备注

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setCardFaceNoVerifyValue(String cardFaceNoVerifyValue) {
        this.cardFaceNoVerifyValue = cardFaceNoVerifyValue;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public void setCshCode(String cshCode) {
        this.cshCode = cshCode;
    }

    public void setCshname(String cshname) {
        this.cshname = cshname;
    }

    public void setOldSaleNo(String oldSaleNo) {
        this.oldSaleNo = oldSaleNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setXsDate(String xsDate) {
        this.xsDate = xsDate;
    }

    public void setZfCode(String zfCode) {
        this.zfCode = zfCode;
    }

    public void setZfName(String zfName) {
        this.zfName = zfName;
    }

    public void setZfTotal(String zfTotal) {
        this.zfTotal = zfTotal;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getTranType() {
        return tranType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getXsDate() {
        return xsDate;
    }

    public String getOldSaleNo() {
        return oldSaleNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardFaceNoVerifyValue() {
        return cardFaceNoVerifyValue;
    }

    public String getAccType() {
        return accType;
    }

    public String getPassword() {
        return password;
    }

    public String getZfTotal() {
        return zfTotal;
    }

    public String getZfCode() {
        return zfCode;
    }

    public String getZfName() {
        return zfName;
    }

    public String getCshCode() {
        return cshCode;
    }

    public String getCshname() {
        return cshname;
    }

    public String getRemark() {
        return remark;
    }
}
