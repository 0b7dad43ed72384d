/*
 * Sync response carrying BalanceDB rows with a total count, plus the window and last serial number
 * from BaseSyncRes.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.BalanceDB;

import java.util.Collections;
import java.util.List;

public class SyncBalanceRes extends BaseSyncRes {
    private Integer count = null; //总个数
    private List<BalanceDB> list = null;

    public Integer getCount() {
        return count;
    }

    public SyncBalanceRes setCount(Integer count) {
        this.count = count;
        return this;
    }
    public SyncBalanceRes setList(List<BalanceDB> list){
        this.list = list;
        return this;
    }
    /**
     * A null list is replaced by Collections.emptyList() and kept, so callers can loop without a
     * null check; that list is immutable, though, and rejects add.
     */
    public List<BalanceDB> getList(){
        if(list==null) list = Collections.emptyList();
        return list;
    }

}
