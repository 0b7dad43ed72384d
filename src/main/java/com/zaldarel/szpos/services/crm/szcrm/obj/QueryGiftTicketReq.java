/*
 * Gift ticket lookup sent through CrmApi as query_gift_ticket; Lombok's chained setters return the
 * request itself.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@API(type = QueryGiftTicketRes.class, value = "query_gift_ticket")
@Data
@Accessors(chain = true)
public class QueryGiftTicketReq extends BaseReq {
    private String ticketNo;
}
