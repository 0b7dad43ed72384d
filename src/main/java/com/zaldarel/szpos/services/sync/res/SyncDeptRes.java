/*
 * Sync response carrying DeptDB rows with a total count, together with a single StoreDB in org and
 * a list of StoreDB rows in orgList, plus the window and last serial number from BaseSyncRes.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.DeptDB;
import com.zaldarel.szpos.orm.db.StoreDB;

import java.util.List;

/**
 * 同步柜台信息
 */
public class SyncDeptRes extends BaseSyncRes {
    private Integer count = null; //总个数
    private List<DeptDB> list = null;

    /**
     * org and orgList have no initializer, but as fields they still start out null like the rest;
     * nothing here ties org to an entry in orgList.
     */
    private StoreDB org;
    private List<StoreDB> orgList;

    public SyncDeptRes setCount(Integer count){
        this.count = count;
        return this;
    }
    public SyncDeptRes setList(List<DeptDB> list){
        this.list = list;
        return this;
    }
    public SyncDeptRes setOrg(StoreDB org){
        this.org = org;
        return this;
    }
    public SyncDeptRes setOrgList(List<StoreDB> orgList){
        this.orgList = orgList;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public List<DeptDB> getList() {
        return list;
    }

    public StoreDB getOrg() {
        return org;
    }

    public List<StoreDB> getOrgList() {
        return orgList;
    }


}
