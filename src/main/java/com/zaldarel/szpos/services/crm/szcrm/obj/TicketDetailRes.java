/*
 * Extends BaseRes with one TicketDetailVO, instDetail, through Lombok-generated accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class TicketDetailRes extends BaseRes {
    private TicketDetailVO instDetail;
}
