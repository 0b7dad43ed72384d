/*
 * Signed lookup of an online order at /pos/sale/hisOrder; the order number is fixed by the only
 * constructor and has no setter, so an instance cannot be pointed at another order.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.SalOrderQueryRes;

/**
 *@desc 根据订单号，获取线上订单信息
 **/
@API(value = "/pos/sale/hisOrder", type = SalOrderQueryRes.class)
@SignRequired
public class SalOrderQueryReq extends BaseReq {
    /**
     * 订单号
     */
    private String orderNo;

    public SalOrderQueryReq(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
