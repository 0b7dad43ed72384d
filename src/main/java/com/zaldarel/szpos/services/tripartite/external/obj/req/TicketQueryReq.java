/*
 * Request for the ticket_query call, carrying a ticket number and password and paired with
 * TicketQueryRes as its reply type.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.TicketQueryRes;
import lombok.Data;

@Data
@API(value = "ticket_query", type = TicketQueryRes.class)
public class TicketQueryReq extends BaseReq {

    private String ticketNo;
    private String passWord;
}
