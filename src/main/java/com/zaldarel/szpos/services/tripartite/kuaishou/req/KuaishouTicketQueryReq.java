/*
 * Request for the ticket detail endpoint. TripartiteServiceImpl.ticketQuery sets only the ticket
 * number and relies on the proxy for every other field, and the reply is parsed as
 * KuaishouTicketQueryRes.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketQueryRes;

@API(
        value = "/data/kuaishouTicketDetail",
        type = KuaishouTicketQueryRes.class
)
public class KuaishouTicketQueryReq extends KuaishouBaseReq {

    /**
     * 券编号
     */
    private String ticketNo;

    /**
     * Returns this so calls can be chained.
     */
    public KuaishouTicketQueryReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
