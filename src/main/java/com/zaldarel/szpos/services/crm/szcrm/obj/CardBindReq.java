/*
 * Request to bind a card, paired by the API annotation with CardBindRes; Lombok generates chained
 * setters that return this, and the getters are written by hand.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Setter;
import lombok.experimental.Accessors;

@API(type = CardBindRes.class, value = "card_bind")
@Setter
@Accessors(chain = true)
public class CardBindReq extends BaseReq {

    private String unitiveCode;

    /**
     * Card data whose entry method is given by bindMode.
     */
    private String cardInfo;

    // 扫描还是手输，1：扫描 其他：手输
    private String bindMode;
    private String bindSource;
    /**
     * Spelled passWord, so the property name differs from the password field in CardRefundReq.
     */
    private String passWord;

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public String getBindMode() {
        return bindMode;
    }

    public String getBindSource() {
        return bindSource;
    }

    public String getPassWord() {
        return passWord;
    }
}
