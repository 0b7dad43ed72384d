/*
 * Reply to SyncCustomTypeReq carrying SysCustomTypeDB rows in list, alongside whatever BaseSyncRes
 * holds; setList stores the given list object as is.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.orm.db.SysCustomTypeDB;
import com.zaldarel.szpos.services.sync.res.BaseSyncRes;

import java.util.List;

public class SyncCustomTypeRes extends BaseSyncRes {

    private List<SysCustomTypeDB> list;

    public void setList(List<SysCustomTypeDB> list) {
        this.list = list;
    }

    public List<SysCustomTypeDB> getList() {
        return list;
    }
}
