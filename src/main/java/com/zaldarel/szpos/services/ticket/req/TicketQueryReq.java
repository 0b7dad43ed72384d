/*
 * Request carrying one ticket number, declared through @API against the /data/ticketDetail path
 * with TicketQueryRes as its reply type; the setter returns this so calls can be chained.
 */
package com.zaldarel.szpos.services.ticket.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;

@API(value = "/data/ticketDetail",type = TicketQueryRes.class)
@SignRequired
public class TicketQueryReq extends BaseReq {

    // 券编码
    private String ticketNo;

    public TicketQueryReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {

        return ticketNo;
    }
}
