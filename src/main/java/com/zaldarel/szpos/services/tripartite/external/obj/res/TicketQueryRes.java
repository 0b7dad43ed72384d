/*
 * Reply to ticket_query that adds ticketInfo to the BaseRes status fields.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.res;

import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalTicketVO;
import lombok.Data;

@Data
public class TicketQueryRes extends BaseRes {
    private ExternalTicketVO ticketInfo;
}
