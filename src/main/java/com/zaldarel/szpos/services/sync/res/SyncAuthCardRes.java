/*
 * Sync response carrying AuthCardDB rows with a total count, plus the window and last serial
 * number from BaseSyncRes. Setters chain, and getList returns null if no list was set, unlike in
 * SyncBalanceRes and SyncBrandRes.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.AuthCardDB;

import java.util.List;

public class SyncAuthCardRes extends BaseSyncRes {
    private Integer count = null; //总个数
    private List<AuthCardDB> list = null;

    public SyncAuthCardRes setCount(Integer count){
        this.count = count;
        return this;
    }
    public SyncAuthCardRes setList(List<AuthCardDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public List<AuthCardDB> getList() {
        return list;
    }
}
