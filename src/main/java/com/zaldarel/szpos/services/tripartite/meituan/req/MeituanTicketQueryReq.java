/*
 * Requests ticket detail by ticket number alone. @API pairs it with the path
 * /data/meituanTicketDetail and the response type MeituanTicketQueryRes, and the setter returns
 * this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.meituan.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketQueryRes;

@API(value = "/data/meituanTicketDetail", type = MeituanTicketQueryRes.class)
public class MeituanTicketQueryReq extends BaseReq {
    private String ticketNo;

    public MeituanTicketQueryReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
