/*
 * Reply to choose_order_ticket holding discFee, three TicketDetailVO lists and one SkuVo list;
 * Lombok generates its accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Data;

@Data
public class ChooseTicketRes extends BaseRes{
    private Double discFee;
    private List<TicketDetailVO> selectableTicketList;
    private List<TicketDetailVO> selectedTicketList;
    private List<TicketDetailVO> payTicketList;
    private List<SkuVo> verifiedSkuList;
}
