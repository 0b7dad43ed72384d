/*
 * Signed request for the coupons issued to one order, sent to /data/ticketDetailList and read as
 * TicketDetailListRes; the order number is its only field of its own.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.TicketDetailListRes;

/**
 * 查询订单发放的电子券
 */
@API(value = "/data/ticketDetailList", type = TicketDetailListRes.class)
@SignRequired
public class TicketDetailListReq extends BaseReq {
    /**
     * 订单号
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
