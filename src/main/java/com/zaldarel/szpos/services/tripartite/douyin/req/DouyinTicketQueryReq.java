/*
 * Request for one Douyin coupon's details: @API ties it to /data/douyinTicketDetail with
 * DouyinTicketQueryRes as response type, and its only own field is the coupon code.
 */
package com.zaldarel.szpos.services.tripartite.douyin.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketQueryRes;

@API(type = DouyinTicketQueryRes.class, value = "/data/douyinTicketDetail")
public class DouyinTicketQueryReq extends DouyinBaseReq {

    /**
     * 抖音券码
     */
    private String ticketNo;

    public DouyinTicketQueryReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
