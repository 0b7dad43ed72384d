/*
 * Request for douyin_ticket_verify_query carrying only reqSeq; the reply is read as
 * DouyinTicketVerifyQueryRes.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = DouyinTicketVerifyQueryRes.class, value = "douyin_ticket_verify_query")
public class DouyinTicketVerifyQueryReq extends BaseReq {
    private String reqSeq;
}
