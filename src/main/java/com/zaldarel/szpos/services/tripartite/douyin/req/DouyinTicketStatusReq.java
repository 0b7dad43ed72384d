/*
 * Request for the status of one Douyin coupon: @API binds it to /data/douyinTicketStatus with
 * DouyinTicketStatusRes as the response type, carrying only the coupon code.
 */
package com.zaldarel.szpos.services.tripartite.douyin.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketStatusRes;

@API(type = DouyinTicketStatusRes.class, value = "/data/douyinTicketStatus")
public class DouyinTicketStatusReq extends DouyinBaseReq {

    /**
     * 券码
     */
    private String ticketNo;

    public DouyinTicketStatusReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }


}
