/*
 * Request for one appointment order's details: @API ties the path to AptOrderQueryDetailRes, the
 * class carries @SignRequired, and the order id is its only own field.
 */
package com.zaldarel.szpos.services.apt.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.apt.res.AptOrderQueryDetailRes;

/**
 * 按订单ID查询预约单详情
 */
@API(type = AptOrderQueryDetailRes.class, value = "/pos/sale/aptOrderDetail")
@SignRequired
public class AptOrderQueryDetailReq extends BaseReq {
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
