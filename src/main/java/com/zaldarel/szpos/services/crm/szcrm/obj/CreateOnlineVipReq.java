/*
 * Request for create_online_vip, answered by CreateOnlineVipRes. Fields are filled through void
 * setters and read back through getters, with no validation.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

@API(type = CreateOnlineVipRes.class, value = "create_online_vip")
public class CreateOnlineVipReq extends BaseReq {
    private String activateTicket;
    private String cardId;
    private String encryptCode;
    private String openId;
    private String orgCode;
    private String platformType;

    public void setActivateTicket(String activateTicket) {
        this.activateTicket = activateTicket;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Overrides the base class setter, so a call made through a BaseReq reference still stores
     * into this class's own orgCode field.
     */
    @Override
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getActivateTicket() {
        return activateTicket;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    /**
     * Reads the same field that the overriding setter writes, so the pair stays consistent
     * whichever type the caller holds.
     */
    @Override
    public String getOrgCode() {
        return orgCode;
    }
}
