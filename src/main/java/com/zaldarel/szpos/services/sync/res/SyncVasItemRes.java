/*
 * Carries VasItemDB records and their Integer count as a sync result. The setters return void, so
 * each value needs its own statement. Getters return stored values, null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.VasItemDB;

import java.util.List;

public class SyncVasItemRes extends BaseSyncRes {
    private Integer count;
    private List<VasItemDB> list;

    public void setCount(Integer count){
        this.count = count;
    }

    public void setList(List<VasItemDB> list){
        this.list = list;
    }

    public Integer getCount() {
        return count;
    }

    public List<VasItemDB> getList(){
        return list;
    }
}
