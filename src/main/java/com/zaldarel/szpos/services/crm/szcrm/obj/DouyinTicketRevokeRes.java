/*
 * Reply to douyin_ticket_revoke holding one TicketDetailVO list; Lombok generates its accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Data;

@Data
public class DouyinTicketRevokeRes extends BaseRes {
    private List<TicketDetailVO> revocationTicketList;
}
