/*
 * Reply to member registration, holding the mobile, name, card number, whether the member is new,
 * and the member's level.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegisterVipRes extends BaseRes {
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 会员姓名
     */
    private String vipName;
    /**
     * 卡号
     */
    private String vipCode;
    /**
     * 是否是新会员
     */
    private String newVip;
    /**
     * 会员等级对象
     */
    private VipLevelVo vipLevel;
}
