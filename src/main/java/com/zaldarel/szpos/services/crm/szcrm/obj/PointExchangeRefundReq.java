/*
 * Carries the single orderNo of a request whose @API annotation names pmall_order_refund and
 * declares PointExchangeRefundRes as its reply. setOrderNo returns this so it can be chained.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

/**
 * 换购退货
 */
@API(value = "pmall_order_refund", type = PointExchangeRefundRes.class)
public class PointExchangeRefundReq extends BaseReq {
    private String orderNo;

    public PointExchangeRefundReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
