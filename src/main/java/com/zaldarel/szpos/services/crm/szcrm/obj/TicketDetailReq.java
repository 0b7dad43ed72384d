/*
 * Asks for one ticket instance's detail; @API pairs it with query_ticket_inst_detail and
 * TicketDetailRes, and chained setters return this for fluent building.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = TicketDetailRes.class, value = "query_ticket_inst_detail")
public class TicketDetailReq extends BaseReq {
    private Integer ticketInstId;
    private String ticketNo;
}
