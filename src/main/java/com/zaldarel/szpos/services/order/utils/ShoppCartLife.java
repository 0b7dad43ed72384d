/*
 * Eager singleton holding one order reference that any thread may read or replace.
 */
package com.zaldarel.szpos.services.order.utils;

import com.zaldarel.szpos.data.vo.OrderVO;

/**
 * 购物车生命周期内共享的数据：整单促销计算后的订单副本
 */
public class ShoppCartLife {

    private static final ShoppCartLife INSTANCE = new ShoppCartLife();

    /**
     * Volatile makes a set visible to later gets on other threads, but it does not make a get
     * followed by a set atomic.
     */
    private volatile OrderVO orderVO;

    private ShoppCartLife() {
    }

    public static ShoppCartLife getInstance() {
        return INSTANCE;
    }

    public OrderVO getOrderVO() {
        return orderVO;
    }

    public void setOrderVO(OrderVO orderVO) {
        this.orderVO = orderVO;
    }
}
