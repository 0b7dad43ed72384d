/*
 * Request for the "/data/kuaishouTicketStatus" endpoint, carrying only a ticket number, with the
 * reply parsed as KuaishouTicketStatusRes.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketStatusRes;

@API(
        value = "/data/kuaishouTicketStatus",
        type = KuaishouTicketStatusRes.class
)
public class KuaishouTicketStatusReq extends KuaishouBaseReq {

    private String ticketNo;

    /**
     * Returns this so calls can be chained.
     */
    public KuaishouTicketStatusReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
