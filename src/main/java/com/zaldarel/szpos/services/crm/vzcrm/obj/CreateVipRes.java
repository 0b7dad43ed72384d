/*
 * Response to a create-VIP call: the base status plus the member's mobile number and card number.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateVipRes extends BaseRes {
    @JSONField(name = "mobile")
    private String mobile;
    /**
     * Read from the JSON key vip_card_no, not vipCard.
     */
    @JSONField(name = "vip_card_no")
    private String vipCard;


    public CreateVipRes setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CreateVipRes setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getMobile() {
        return mobile;
    }
}
