/*
 * Refund response carrying one TicketVO, sourceTicket, beside whatever BaseRes holds; its setter
 * returns this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.meituan.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class MeituanTicketRefundRes extends BaseRes {
    private TicketVO sourceTicket;

    public MeituanTicketRefundRes setSourceTicket(TicketVO sourceTicket) {
        this.sourceTicket = sourceTicket;
        return this;
    }

    public TicketVO getSourceTicket() {
        return sourceTicket;
    }
}
