/*
 * Reply to SyncVipLevelReq carrying VipLevelDB rows in list on top of BaseSyncRes; getList returns
 * null if nothing was set.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.orm.db.VipLevelDB;
import com.zaldarel.szpos.services.sync.res.BaseSyncRes;

import java.util.List;

public class SyncVipLevelRes extends BaseSyncRes {

    private List<VipLevelDB> list;

    public void setList(List<VipLevelDB> list) {
        this.list = list;
    }

    public List<VipLevelDB> getList() {
        return list;
    }
}
