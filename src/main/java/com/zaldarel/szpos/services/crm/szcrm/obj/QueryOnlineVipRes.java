/*
 * Online member reply; isVip is a boxed Integer, so a reply without it leaves null, which is none
 * of the three documented states.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Getter;
import lombok.Setter;

/**
 * isVip: 0 用户不存在，1 用户存在未注册，2 会员
 */
@Getter
@Setter
public class QueryOnlineVipRes extends BaseRes {
    private Integer isVip;
    private String vipCode;
    private String vipName;
    private String mobile;
    private Double pointCurrent;
    private Double depositCurrent;
    private VipLevelVo vipLevel;
}
