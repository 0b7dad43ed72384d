/*
 * Carries a membership card binding request that Simple XML writes as an InputParameter element,
 * holding the card, the holder's details, and the store, till and cashier making the request.
 * Callers fill it through setters. Its annotations pair it with VipCardBindRes and a service path
 * and mark it for DES, and it extends BaseReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.VipCardBindRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets a read document contain elements no field matches.
 */
@API(code = "105", type = VipCardBindRes.class, value = "/soap/IHsCRMWebSrv")
@Encryption(encryp = EncryType.DES)
@Root(name = "InputParameter", strict = false)
public class VipCardBindReq extends BaseReq {

    /**
     * Birthday, Gender, UDP1 and YwType are optional and dropped from the XML when null. Every
     * other element is required and must be set before the request is written, or Simple XML
     * rejects the null value.
     */
    @Element(name = "Birthday",required = false)
    private String birthday;//出生年月日

    @Element(name = "CardNo")
    private String cardNo;//卡号

    @Element(name = "CardNoType")
    private String cardNoType;//卡类型

    @Element(name = "Gender",required = false)
    private String gender;//性别

    @Element(name = "Mobile")
    private String mobile;//手机号

    /**
     * The field is capitalized, so setOrgCode assigns it without this.
     */
    @Element(name = "OrgCode")
    private String OrgCode;//门店代码

    @Element(name = "PosNo")
    private String posNo;//POS号

    @Element(name = "RandomNo")
    private String randomNo;//随机数


    /**
     * The lowercase field udp1 reaches the uppercase element UDP1 only through this explicit name.
     */
    @Element(name = "UDP1",required = false)
    private String udp1;//UDP1

    @Element(name = "UserCode")
    private String userCode;//收银员号

    /**
     * vipName is written as VIPName because of the explicit element name, so renaming the field
     * does not change the XML.
     */
    @Element(name = "VIPName")
    private String vipName;//姓名

    @Element(name = "YwType",required = false)
    private String ywType;//业务类型

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public void setUdp1(String udp1) {
        this.udp1 = udp1;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setYwType(String ywType) {
        this.ywType = ywType;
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

    public String getPosNo() {
        return posNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVipName() {
        return vipName;
    }

    public String getYwType() {
        return ywType;
    }

    public String getGender() {
        return gender;
    }

    public String getUdp1() {
        return udp1;
    }
}
