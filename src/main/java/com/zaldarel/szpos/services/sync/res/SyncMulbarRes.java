/*
 * Carries a MulbarDB sync result as a record list plus a separate Integer count. Setters return
 * this for chaining, and getters return the stored values, which are null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.MulbarDB;

import java.util.List;

public class SyncMulbarRes extends BaseSyncRes {

    private Integer count;
    private List<MulbarDB> list;

    public SyncMulbarRes setCount(Integer count){
        this.count = count;
        return this;
    }

    public SyncMulbarRes setList(List<MulbarDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount(){
        return count;
    }

    public List<MulbarDB> getList(){
        return list;
    }
}
