/*
 * Carries the list of changed OrderDB records as a sync result. Its setter returns this for
 * chaining.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.OrderDB;

import java.util.List;

public class SyncOrderChangeRes extends BaseSyncRes{
    List<OrderDB> orderList;

    public SyncOrderChangeRes setOrderList(List<OrderDB> orderList){
        this.orderList = orderList;
        return this;
    }

    public List<OrderDB> getOrderList(){
        return orderList;
    }
}
