/*
 * Request for douyin_ticket_revoke, answered by DouyinTicketRevokeRes; Lombok @Data with chained
 * accessors, and no checks on any field.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = DouyinTicketRevokeRes.class, value = "douyin_ticket_revoke")
public class DouyinTicketRevokeReq extends BaseReq {
    private String unitiveCode;
    private String oriOutBillNo;
    private String orderSrc;
    private String outBillNo;
    private String operateUser;
}
