/*
 * Describes one stored-value recharge request as a DES-marked XML InputParameter document: the
 * terminal, cashier and date fields, the card being credited, the amount and recharge method, cash
 * payment defaults, and an optional nested PDataRecord. Callers fill it through setters before it
 * is serialized. Elements without required=false must be non-null at that point, because Simple
 * XML rejects a null required element. WorkGuid comes from BaseReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.NewStoreValueRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Its code 111 equals HxtxEnums.ApiCode.CODE_111, and the type attribute points at
 * NewStoreValueRes; strict=false lets Simple skip unknown elements when reading this root.
 */
@API(code = "111", type = NewStoreValueRes.class, value = "/soap/IHsCRMWebSrv")
@Root(name = "InputParameter", strict = false)
@Encryption(encryp = EncryType.DES)
public class NewStoreValueReq extends BaseReq {

        /**
         * ClientCode through PosNo are all required and carry no default, so each must be set for
         * every request.
         */
        @Element(name = "ClientCode")
        private String clientCode; // 企业代号
        @Element(name = "RandomNo")
        private String randomNo; // 随机数
        @Element(name = "UserCode")
        private String userCode; // 收银员编码
        @Element(name = "OrgCode")
        private String orgCode; // 机构编码
        @Element(name = "DepCode")
        private String depCode;
        @Element(name = "XsDate")
        private String xsDate;
        @Element(name = "RptDate")
        private String rptDate;
        @Element(name = "PosNo")
        private String posNo; // 终端编号
        /**
         * The card fields are all optional and left out when null; HxtxEnums has a CardNoType
         * group of the same name, whose codes include 3 for a customer number and 1 for a card
         * number.
         */
        @Element(name = "WhichCard", required = false)
        private String whichCard; // 卡类型
        @Element(name = "VipCardNo", required = false)
        private String vipCardNo; // 顾客编号
        @Element(name = "CardFaceNo", required = false)
        private String cardFaceNo; // 卡面号码
        @Element(name = "CardNo", required = false)
        private String cardNo; // 卡内码
        @Element(name = "CardNoType", required = false)
        private String cardNoType; // 卡类别

        /**
         * The amount travels as a String, so the caller formats it; no numeric check happens here.
         */
        @Element(name = "STotal")
        private String sTotal; // 充值金额
        /**
         * Required; HxtxEnums.RechgTransferType has one code, 3.
         */
        @Element(name = "RechgTransferType")
        private String rechgTransferType; // 充值方式
        /**
         * AccType is optional here, unlike in AccRecord where it defaults to 0.
         */
        @Element(name = "AccType", required = false)
        private String accType; // 账户类别
        @Element(name = "AccNo", required = false)
        private String accNo; // 账号

        /**
         * Required even for a new recharge, so it must be non-null or serialization fails.
         */
        @Element(name = "OldBillNo")
        private String oldBillNo; // 原单号
        /**
         * Optional nested element; when null the whole PDataRecord block is omitted, and when set
         * its own fields are each omitted if null.
         */
        @Element(name = "PDataRecord", type = PDataRecord.class, required = false)
        private PDataRecord pDataRecord;

        /**
         * ZfCode, ZfName and ZfNo start as 01, 现金 and 01, so a request that never calls their
         * setters is sent as a cash payment; setting any of them to null makes serialization fail,
         * since all three are required.
         */
        @Element(name = "ZfCode")
        private String zfCode = "01"; // 支付方式：01--现金
        @Element(name = "ZfName")
        private String zfName = "现金";
        @Element(name = "ZfNo")
        private String zfNo = "01";

        /**
         * Both operator fields are required and separate from UserCode, so they must be set on
         * their own.
         */
        @Element(name = "CshCode")
        private String cshCode; // 操作员编号 (指派员工编号)
        @Element(name = "CshName")
        private String cshName; // 操作员名称 (指派员工姓名)
        /**
         * The last three fields are optional and omitted when null.
         */
        @Element(name = "Remark", required = false)
        private String remark;
        @Element(name = "CallPosition", required = false)
        private String callPosition;
        @Element(name = "CallPoint", required = false)
        private String callPoint;


    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setCallPoint(String callPoint) {
        this.callPoint = callPoint;
    }

    public void setCallPosition(String callPosition) {
        this.callPosition = callPosition;
    }

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setCshCode(String cshCode) {
        this.cshCode = cshCode;
    }

    public void setCshName(String cshName) {
        this.cshName = cshName;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public void setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Pass null to drop the PDataRecord element from the request.
     */
    public void setPDataRecord(PDataRecord pDataRecord) {
        this.pDataRecord = pDataRecord;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public void setRechgTransferType(String rechgTransferType) {
        this.rechgTransferType = rechgTransferType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRptDate(String rptDate) {
        this.rptDate = rptDate;
    }

    public void setSTotal(String sTotal) {
        this.sTotal = sTotal;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public void setWhichCard(String whichCard) {
        this.whichCard = whichCard;
    }

    public void setXsDate(String xsDate) {
        this.xsDate = xsDate;
    }

    /**
     * Overrides the cash default; ZfCode, ZfName and ZfNo are each set independently, so change
     * them together to keep them consistent.
     */
    public void setZfCode(String zfCode) {
        this.zfCode = zfCode;
    }

    public void setZfName(String zfName) {
        this.zfName = zfName;
    }

    public void setZfNo(String zfNo) {
        this.zfNo = zfNo;
    }

    public String getClientCode() {
        return clientCode;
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

    public String getDepCode() {
        return depCode;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }

    public String getXsDate() {
        return xsDate;
    }

    public String getRptDate() {
        return rptDate;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getVipCardNo() {
        return vipCardNo;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getWhichCard() {
        return whichCard;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getSTotal() {
        return sTotal;
    }

    public String getZfCode() {
        return zfCode;
    }

    public String getZfName() {
        return zfName;
    }

    public String getZfNo() {
        return zfNo;
    }

    public String getRechgTransferType() {
        return rechgTransferType;
    }

    public PDataRecord getPDataRecord() {
        return pDataRecord;
    }

    public String getCshCode() {
        return cshCode;
    }

    public String getCshName() {
        return cshName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCallPosition() {
        return callPosition;
    }

    public String getCallPoint() {
        return callPoint;
    }
}
