/*
 * Sync response carrying ClassifyDB rows with a total count, plus the window and last serial
 * number from BaseSyncRes; getList returns null until setList is given a list.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.ClassifyDB;

import java.util.List;

/**
 * 同步分类信息
 */
public class SyncClasssifyRes extends BaseSyncRes {
    private Integer count = null; //总个数
    private List<ClassifyDB> list = null;

    public SyncClasssifyRes setCount(Integer count){
        this.count = count;
        return this;
    }
    public SyncClasssifyRes setList(List<ClassifyDB> list){
        this.list = list;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public List<ClassifyDB> getList() {
        return list;
    }

}
