/*
 * Request carrying the number of the ticket to refund, declared through @API against
 * /data/ticketRefund with TicketRefundRes as its reply type; the setter returns this for chaining.
 */
package com.zaldarel.szpos.services.ticket.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.ticket.res.TicketRefundRes;

@API(value = "/data/ticketRefund",type = TicketRefundRes.class)
@SignRequired
public class TicketRefundReq extends BaseReq {

    //卷号
    private String ticketNo;


    public TicketRefundReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
