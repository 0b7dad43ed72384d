/*
 * Carries a PayModeDB sync result as a record list plus a separate Integer count. Both setters
 * return this so calls can chain, and getters return the stored values, which are null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.PayModeDB;

import java.util.List;

public class SyncPayModeRes extends BaseSyncRes {
    private Integer count;
    private List<PayModeDB> list;

    public SyncPayModeRes setCount(Integer count){
        this.count = count;
        return this;
    }

    public SyncPayModeRes setList(List<PayModeDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount(){
        return count;
    }

    public List<PayModeDB> getList(){
        return list;
    }
}
