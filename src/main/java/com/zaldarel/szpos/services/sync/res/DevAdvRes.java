/*
 * Sync response carrying DevAdvDB rows with a separate count, plus the window and last serial
 * number from BaseSyncRes; getList returns null when no list was set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.DevAdvDB;

import java.util.List;

public class DevAdvRes extends BaseSyncRes {
    private Integer count = null;
    private List<DevAdvDB> list = null;

    public DevAdvRes setCount(Integer count){
        this.count = count;
        return this;
    }
    public DevAdvRes setList(List<DevAdvDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public List<DevAdvDB> getList() {
        return list;
    }

}
