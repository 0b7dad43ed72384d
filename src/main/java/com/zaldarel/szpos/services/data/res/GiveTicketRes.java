/*
 * Reply that lists TicketGrantDetailVO entries under ticketList.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.data.vo.TicketGrantDetailVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class GiveTicketRes extends BaseRes {

    private List<TicketGrantDetailVO> ticketList;

    /**
     * Returns this, so the list can be set in the same expression that builds the reply.
     */
    public GiveTicketRes setTicketList(List<TicketGrantDetailVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public List<TicketGrantDetailVO> getTicketList() {
        return ticketList;
    }
}
