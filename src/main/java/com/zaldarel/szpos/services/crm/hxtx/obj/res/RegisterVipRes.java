/*
 * Receives the member registration reply, a DES-marked OutputParameter document that Simple XML
 * maps to six String fields. No element sets required = false, so a reply missing any of them,
 * such as CardTypeName, fails to deserialize. strict = false lets unlisted elements through
 * unread.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**描述：会员开卡
*/
@Root(name = "OutputParameter",strict = false)
@Decryption(decry = DecryType.DES)
public class RegisterVipRes {
    // 单据号
    @Element(name = "OcBillNo")
    private String ocBillNo;
    // 交易日期yyyyMMddHHmmss
    @Element(name = "JzDate")
    private String jzDate;
    // 会员卡号
    @Element(name = "VipCardNo")
    private String vipCardNo;
    // 物理卡号
    @Element(name = "CardFaceNo")
    private String cardFaceNo;
    // 会员类型号
    @Element(name = "CardTypeCode")
    private String cardTypeCode;
    // 会员类型名称
    @Element(name = "CardTypeName")
    private String cardTypeName;

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setJzDate(String jzDate) {
        this.jzDate = jzDate;
    }

    public void setOcBillNo(String ocBillNo) {
        this.ocBillNo = ocBillNo;
    }

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public String getOcBillNo() {
        return ocBillNo;
    }

    /**
     * Returns the date text as received, without checking the yyyyMMddHHmmss pattern, so a caller
     * that parses it with that pattern must handle a parse failure itself.
     */
    public String getJzDate() {
        return jzDate;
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
}
