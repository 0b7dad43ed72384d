/*
 * Request for choose_order_ticket, answered by ChooseTicketRes; Lombok @Data with chained
 * accessors, so its setters return this.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = ChooseTicketRes.class, value = "choose_order_ticket")
public class ChooseTicketReq extends BaseReq {
    private String flowId;
    private Integer chooseType;
    private String ticketNo;
}
