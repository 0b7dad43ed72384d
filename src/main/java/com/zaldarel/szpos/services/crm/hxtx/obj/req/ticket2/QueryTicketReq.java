/*
 * Holds the parameters of a ticket query, which Simple XML writes as an InputParameter document
 * from the annotated fields. The API annotation names QueryTicketRes as the reply type and carries
 * the request code and service path. The Encryption annotation marks the request for DES. Callers
 * fill the fields through the setters before the request is sent. Each element sets required =
 * false, so a field left null is left out of the XML rather than written empty.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket2;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.BaseReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket2.QueryTicketRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(code="2003",type=QueryTicketRes.class,value="/soap/IHsCRMWebSrv")
/**描述：查询卡券
*/
@Root(name = "InputParameter",strict = false)
@Encryption(encryp= EncryType.DES)
public class QueryTicketReq extends BaseReq {
    @Element(name = "OrgCode",required = false)
    private String orgCode;
    @Element(name = "PosNo",required = false)
    private String posNo;
    @Element(name = "YwType",required = false)
    private String ywType;
    /**
     * Starts as "1", so the element is sent with that value unless setCardNoType replaces it;
     * passing null drops the element from the XML.
     */
    @Element(name = "CardNoType",required = false)
    private String cardNoType = "1";// 卡号类型： 1:卡券号
    @Element(name = "CardNo",required = false)
    private String cardNo;
    @Element(name = "Password",required = false)
    private String password;
    @Element(name = "RandomNo",required = false)
    private String randomNo;
    @Element(name = "VipCardNo",required = false)
    private String vipCardNo;


    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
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

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public void setYwType(String ywType) {
        this.ywType = ywType;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public String getPassword() {
        return password;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getVipCardNo() {
        return vipCardNo;
    }

    public String getYwType() {
        return ywType;
    }
}
