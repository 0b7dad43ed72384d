/*
 * Carries a stored-value request that Simple XML writes as an InputParameter element, combining
 * store, till, cashier and card identifiers with two nested blocks, AccData and ZfData. Callers
 * build it with setters, including a ZfData that wraps one ZfRecord for the payment. Its
 * annotations pair it with StoredValueRes and a service path and mark it for DES, and it extends
 * BaseReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.StoredValueRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false tolerates unmatched elements when reading. Every element here except CustCode and
 * CustName is required, so all other fields need a non-null value before the request is written,
 * or Simple XML fails on the null.
 */
@API(code = "117", type = StoredValueRes.class, value = "/soap/IHsCRMWebSrv")
@Encryption(encryp = EncryType.DES)
@Root(name = "InputParameter", strict = false)
public class StoredValueReq extends BaseReq {


    /**
     * OrgCode and XsDate keep capitalized field names, so their setters assign them without this.
     * The XML names still come from the annotations.
     */
    @Element(name = "OrgCode")
    private String OrgCode;




    @Element(name = "XsDate")
    private String XsDate;

    /**
     * type = AccData.class fixes the class Simple XML uses for this element.
     */
    @Element(name = "AccData", type = AccData.class)
    private AccData accData;

    @Element(name = "CardNo")
    private String cardNo;

    @Element(name = "CardNoType")
    private String cardNoType;

    @Element(name = "CshCode")
    private String cshCode;

    @Element(name = "CshName")
    private String cshName;


    @Element(name = "CustCode", required = false)
    private String custCode;

    @Element(name = "CustName", required = false)
    private String custName;


    @Element(name = "DepCode")
    private String depCode;


    @Element(name = "OldBillNo")
    private String oldBillNo;

    @Element(name = "PosNo")
    private String posNo;

    @Element(name = "RandomNo")
    private String randomNo;

    /**
     * Preset to "3", so RechgTransferType is written with that value unless setRechgTransferType
     * replaces it. Passing null there makes this required element fail when the request is
     * written.
     */
    @Element(name = "RechgTransferType")
    private String rechgTransferType = "3";

    @Element(name = "Remark")
    private String remark;


    /**
     * rptDate starts in lowercase, unlike the other element names, and XML names are
     * case-sensitive, so it must stay exactly as written.
     */
    @Element(name = "rptDate")
    private String rptDate;


    @Element(name = "UserCode")
    private String userCode;

    /**
     * The nested ZfRecord gives the XML a ZfData element that contains a single ZfRecord element.
     */
    @Element(name = "ZfData")
    private ZfData zfData;

    public void setAccData(AccData accData) {
        this.accData = accData;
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

    public void setCshName(String cshName) {
        this.cshName = cshName;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }


    public void setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
    }

    /**
     * Assigns the capitalized field directly; the lowercase parameter does not shadow it.
     */
    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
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

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Like setOrgCode, this writes the capitalized field XsDate.
     */
    public void setXsDate(String xsDate) {
        XsDate = xsDate;
    }

    public void setZfData(ZfData zfData) {
        this.zfData = zfData;
    }


    public String getRandomNo() {
        return randomNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }

    public String getXsDate() {
        return XsDate;
    }

    public String getRptDate() {
        return rptDate;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getRechgTransferType() {
        return rechgTransferType;
    }

    public AccData getAccData() {
        return accData;
    }

    public ZfData getZfData() {
        return zfData;
    }

    public String getCshCode() {
        return cshCode;
    }

    public String getCshName() {
        return cshName;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustName() {
        return custName;
    }

    public String getRemark() {
        return remark;
    }
}
