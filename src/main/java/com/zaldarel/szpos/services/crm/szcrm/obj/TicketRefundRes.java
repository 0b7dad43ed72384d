/*
 * Response object holding a list of TicketDetailVO entries, with Lombok accessors and equality
 * that ignores inherited BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class TicketRefundRes extends BaseRes {
    private List<TicketDetailVO> revocationTicketList;
}
