/*
 * Maps a VIP registration request, API code 122, to a DES-encrypted InputParameter XML body and
 * names RegisterVipRes as the response type. A caller fills it through chained setters that each
 * return the same instance. Only Mobile, OldBillNo, VipName and YwType are required elements.
 * Every other field may stay null and is then left out of the XML.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.RegisterVipRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The annotations give the encryption type, the request code, the endpoint path and the response
 * class that the shared request machinery uses for this call.
 */
@Encryption(encryp = EncryType.DES)
@API(code = "122", value = "/soap/IHsCRMWebSrv", type = RegisterVipRes.class)
@Root(name = "InputParameter", strict = false)
public class RegisterVipReq extends BaseReq {

    @Element(name = "AppId", required = false)
    private String appId;
    /**
     * Birthday is a plain String in the yyyy-mm-dd form noted beside it, but that format is not
     * checked here, so any text is passed through.
     */
    @Element(name = "Birthday", required = false)
    private String birthday;//会员生日 yyyy-mm-dd
    @Element(name = "CardTypeCode", required = false)
    private String cardTypeCode;//卡类型
    @Element(name = "CertNo", required = false)
    private String certNo;//证件号码
    @Element(name = "City", required = false)
    private String city;//市
    @Element(name = "DepCode", required = false)
    private String depCode;//部门代码
    @Element(name = "Email", required = false)
    private String email;//会员EMAIL
    @Element(name = "ExtCardNo", required = false)
    private String extCardNo;//额外卡号
    @Element(name = "Gender", required = false)
    private String gender;//性别
    @Element(name = "HaveChild", required = false)
    private String haveChild;//是否有小孩
    /**
     * The Java name is mailAddr while the XML element is Mailaddr. The accessors follow the Java
     * spelling: setMailAddr and getMailAddr.
     */
    @Element(name = "Mailaddr", required = false)
    private String mailAddr;//收货地址
    /**
     * Mobile is one of the four required elements, so it must be set before the request is
     * written.
     */
    @Element(name = "Mobile")
    private String mobile;//手机号
    @Element(name = "OcUserCode", required = false)
    private String ocUserCode;//推荐人
    /**
     * OldBillNo is required here, although most of the surrounding fields are optional.
     */
    @Element(name = "OldBillNo")
    private String oldBillNo;//单据号码
    @Element(name = "OrgCode", required = false)
    private String orgCode;//门店
    @Element(name = "OriginType", required = false)
    private String originType;//VIP来源
    /**
     * The password is an ordinary optional element of the same XML body. Whatever encryption
     * applies to the body applies to it as well.
     */
    @Element(name = "Password", required = false)
    private String password;//密码
    @Element(name = "Province", required = false)
    private String province;//省
    /**
     * RandomNo is optional in this request but required in SearchCardPassWordSettingReq and
     * PointExchangeReq.
     */
    @Element(name = "RandomNo", required = false)
    private String randomNo;
    @Element(name = "ShopVipGra", required = false)
    private String shopVipGra;//门店VIP等级
    @Element(name = "ShopVipNo", required = false)
    private String shopVipNo;//门店VIP卡号
    @Element(name = "Street", required = false)
    private String street;//街道
    @Element(name = "UDP10", required = false)
    private String udp10;
    @Element(name = "UserCode", required = false)
    private String userCode;//销售人员工号
    /**
     * VipName is required, so a registration must at least carry the member's name, mobile, bill
     * number and YwType.
     */
    @Element(name = "VipName")
    private String vipName;//会员姓名
    @Element(name = "YjVIPInfoNo", required = false)
    private String yjVIPInfoNo;
    /**
     * YwType is required and is stored as free text, so no set of values is enforced here.
     */
    @Element(name = "YwType")
    private String ywType;//沟通记录所属的主单据类型

    /**
     * Each setter assigns one field and returns this, so a registration can be assembled in one
     * chained expression.
     */
    public RegisterVipReq setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public RegisterVipReq setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public RegisterVipReq setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
        return this;
    }

    public RegisterVipReq setCertNo(String certNo) {
        this.certNo = certNo;
        return this;
    }

    public RegisterVipReq setCity(String city) {
        this.city = city;
        return this;
    }

    public RegisterVipReq setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public RegisterVipReq setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegisterVipReq setExtCardNo(String extCardNo) {
        this.extCardNo = extCardNo;
        return this;
    }

    public RegisterVipReq setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public RegisterVipReq setHaveChild(String haveChild) {
        this.haveChild = haveChild;
        return this;
    }

    public RegisterVipReq setMailAddr(String mailAddr) {
        this.mailAddr = mailAddr;
        return this;
    }

    public RegisterVipReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public RegisterVipReq setOcUserCode(String ocUserCode) {
        this.ocUserCode = ocUserCode;
        return this;
    }

    public RegisterVipReq setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
        return this;
    }

    public RegisterVipReq setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public RegisterVipReq setOriginType(String originType) {
        this.originType = originType;
        return this;
    }

    public RegisterVipReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterVipReq setProvince(String province) {
        this.province = province;
        return this;
    }

    public RegisterVipReq setRandomNo(String randomNo) {
        this.randomNo = randomNo;
        return this;
    }

    public RegisterVipReq setShopVipGra(String shopVipGra) {
        this.shopVipGra = shopVipGra;
        return this;
    }

    public RegisterVipReq setShopVipNo(String shopVipNo) {
        this.shopVipNo = shopVipNo;
        return this;
    }

    public RegisterVipReq setStreet(String street) {
        this.street = street;
        return this;
    }

    public RegisterVipReq setUdp10(String udp10) {
        this.udp10 = udp10;
        return this;
    }

    public RegisterVipReq setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public RegisterVipReq setVipName(String vipName) {
        this.vipName = vipName;
        return this;
    }

    public RegisterVipReq setYjVIPInfoNo(String yjVIPInfoNo) {
        this.yjVIPInfoNo = yjVIPInfoNo;
        return this;
    }

    public RegisterVipReq setYwType(String ywType) {
        this.ywType = ywType;
        return this;
    }

    /**
     * The getters return the stored values unchanged, including null for any optional field that
     * was never set.
     */
    public String getRandomNo() {
        return randomNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getExtCardNo() {
        return extCardNo;
    }

    public String getYwType() {
        return ywType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMailAddr() {
        return mailAddr;
    }

    public String getShopVipNo() {
        return shopVipNo;
    }

    public String getShopVipGra() {
        return shopVipGra;
    }

    public String getPassword() {
        return password;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getGender() {
        return gender;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVipName() {
        return vipName;
    }

    public String getOcUserCode() {
        return ocUserCode;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }

    public String getOriginType() {
        return originType;
    }

    public String getUdp10() {
        return udp10;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getHaveChild() {
        return haveChild;
    }

    public String getEmail() {
        return email;
    }

    public String getYjVIPInfoNo() {
        return yjVIPInfoNo;
    }
}
