/*
 * Reply to create_online_vip holding a VipInfoVo and a PresentVo list, filled through void
 * setters; both stay null until they are set.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

public class CreateOnlineVipRes extends BaseRes {
    private VipInfoVo vipInfo;
    private List<PresentVo> presentList;

    public void setPresentList(List<PresentVo> presentList) {
        this.presentList = presentList;
    }

    public void setVipInfo(VipInfoVo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public VipInfoVo getVipInfo() {
        return vipInfo;
    }

    public List<PresentVo> getPresentList() {
        return presentList;
    }
}
