/*
 * Result of the usable-ticket query: the BaseRes status fields plus a discount amount and three
 * ticket lists (pay, selectable and selected).
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

@Data
public class AvailableTicketRes extends BaseRes {

    private String flowId;
    private Double discFee;
    private List<TicketDetailVO> payTicketList;
    private List<TicketDetailVO> selectableTicketList;
    private List<TicketDetailVO> selectedTicketList;
    private List<SkuVo> verifiedSkuList;

}
