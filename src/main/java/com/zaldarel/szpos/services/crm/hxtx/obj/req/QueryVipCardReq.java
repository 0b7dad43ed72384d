/*
 * Maps a VIP card query, API code 3, to a DES-encrypted InputParameter body. It looks up a member
 * by card number or mobile number, as cardNoType selects. All six elements are required. AccType
 * starts at "99", so it is always present even when its setter is never called.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.QueryVipCardRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Encryption(encryp = EncryType.DES)
@API(code = "3", value = "/soap/IHsCRMWebSrv", type = QueryVipCardRes.class)
@Root(name = "InputParameter", strict = false)
public class QueryVipCardReq extends BaseReq {

    @Element(name = "CardNo")
    private String cardNo;//VIP卡号码/手机号
    @Element(name = "CardNoType")
    private String cardNoType;//0：VIP卡号码，1：手机号码
    @Element(name = "OrgCode")
    private String orgCode;
    @Element(name = "UserCode")
    private String userCode;
    @Element(name = "YwType")
    private String ywType;//提交单据时的单据类型 1-下单，2-退货，3-换货
    /**
     * The default "99" is sent unless setAccType replaces it. Setting it to null would leave this
     * required element empty when the request is written.
     */
    @Element(name = "AccType")
    private String accType = "99";

    /**
     * The setters here return void, unlike the chained setters of PointExchangeReq.
     */
    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setYwType(String ywType) {
        this.ywType = ywType;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getAccType() {
        return accType;
    }

    public String getYwType() {
        return ywType;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
