/*
 * Carries a PackPluDB sync result as a record list plus a separate Integer count. Setters return
 * this so calls can chain, and getters return the stored values, which are null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.PackPluDB;

import java.util.List;

public class SyncPackPluItemRes extends BaseSyncRes{
    private Integer count;
    private List<PackPluDB> list;

    public SyncPackPluItemRes setCount(Integer count){
        this.count = count;
        return this;
    }

    public SyncPackPluItemRes setList(List<PackPluDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public List<PackPluDB> getList() {
        return list;
    }
}
