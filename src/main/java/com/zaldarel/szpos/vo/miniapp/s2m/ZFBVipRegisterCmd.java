/*
 * Concrete registration command MsgFactory builds for vipRegisterAlipay, reporting channel
 * CHANNEL_ZFB.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.tool.MiniAppCons;

public class ZFBVipRegisterCmd extends VipRegisterCmd {
    @Override
    public String getChannel() {
        return MiniAppCons.CHANNEL_ZFB;
    }
}
