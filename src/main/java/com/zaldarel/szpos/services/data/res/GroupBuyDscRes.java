/*
 * Sync reply that adds a single Integer count to BaseSyncRes; because count is boxed, it reads
 * null when never set.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.services.sync.res.BaseSyncRes;

public class GroupBuyDscRes extends BaseSyncRes {

    private Integer count;

    public GroupBuyDscRes setCount(Integer count) {
        this.count = count;
        return this;
    }

    public Integer getCount() {
        return count;
    }
}
