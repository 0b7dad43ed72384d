/*
 * Carries notice records and their Integer count as a sync result. Unlike most sibling responses,
 * its setters return void, so each value must be set in its own statement rather than chained.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.NoticeDB;

import java.util.List;

public class SyncNoticeRes extends BaseSyncRes {
    private Integer count;
    private List<NoticeDB> list;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<NoticeDB> list){
        this.list = list;
    }

    public Integer getCount(){
        return count;
    }

    public  List<NoticeDB> getList(){
        return list;
    }
}
