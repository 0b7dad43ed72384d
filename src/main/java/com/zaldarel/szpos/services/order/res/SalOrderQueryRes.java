/*
 * Response carrying one OrderDB order through hand-written accessors; getOrder returns null until
 * setOrder has been called.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class SalOrderQueryRes extends BaseRes{

    /**
     * 订单对象
     */
    private OrderDB order;

    public void setOrder(OrderDB order) {
        this.order = order;
    }

    public OrderDB getOrder() {
        return this.order;
    }
}
