/*
 * Member reply parsed by fastjson, whose @JSONField names map is_vip, mobile and vip_card_no onto
 * the fields; the setters return this for chaining.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;

public class QueryVipRes extends BaseRes {
    /**
     * A primitive, so a reply without is_vip reads as false, the same as a non-member.
     */
    @JSONField(name = "is_vip")
    private boolean vip;
    @JSONField(name = "mobile")
    private String mobile;
    @JSONField(name = "vip_card_no")
    private String vipCard;

    public QueryVipRes setVip(boolean vip) {
        this.vip = vip;
        return this;
    }

    public QueryVipRes setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public QueryVipRes setVipCard(String vipCard) {
        this.vipCard = vipCard;
        return this;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getMobile() {
        return mobile;
    }
}
