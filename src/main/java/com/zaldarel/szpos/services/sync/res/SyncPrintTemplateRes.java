/*
 * Carries the PrintTemplateDB records of a sync result. The setter returns void, so it cannot be
 * chained.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.PrintTemplateDB;

import java.util.List;

public class SyncPrintTemplateRes extends BaseSyncRes {
    List<PrintTemplateDB> list;

    public void setList(List<PrintTemplateDB> list) {
        this.list = list;
    }

    public List<PrintTemplateDB> getList(){
        return list;
    }
}
