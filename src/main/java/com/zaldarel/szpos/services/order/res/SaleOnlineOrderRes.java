/*
 * Response carrying a list of OrderDB orders, even though the field is named order; the setter
 * keeps the caller's list reference.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class SaleOnlineOrderRes extends BaseRes{

    /**
     * 订单对象
     */
    private List<OrderDB> order;

    public void setOrder(List<OrderDB> order) {
        this.order = order;
    }

    public List<OrderDB> getOrder() {
        return this.order;
    }
}
