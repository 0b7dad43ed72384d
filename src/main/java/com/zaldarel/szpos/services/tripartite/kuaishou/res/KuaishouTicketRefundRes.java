/*
 * Holds a refund response that carries only the source ticket beside the BaseRes status and
 * message; the setter returns this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class KuaishouTicketRefundRes extends BaseRes {

    private TicketVO sourceTicket;

    public KuaishouTicketRefundRes setSourceTicket(TicketVO sourceTicket) {
        this.sourceTicket = sourceTicket;
        return this;
    }

    public TicketVO getSourceTicket() {
        return sourceTicket;
    }
}
