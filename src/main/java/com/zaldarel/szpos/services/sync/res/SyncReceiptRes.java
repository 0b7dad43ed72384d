/*
 * Carries ReceiptDO records as a sync result, through a void setter and a getter returning the
 * stored list.
 */
package com.zaldarel.szpos.services.sync.res;

import java.util.List;

public class SyncReceiptRes extends BaseSyncRes {

    private List<ReceiptDO> list;

    public void setList(List<ReceiptDO> list) {
        this.list = list;
    }

    public List<ReceiptDO> getList() {
        return list;
    }
}
