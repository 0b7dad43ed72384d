/*
 * Concrete sign-in command MsgFactory builds for vipSignCard and vipLoginAlipay, reporting
 * CHANNEL_ZFB.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.tool.MiniAppCons;

public class ZFBVipSignCmd extends VipSignCmd {

    @Override
    public String getChannel() {
        return MiniAppCons.CHANNEL_ZFB;
    }
}
