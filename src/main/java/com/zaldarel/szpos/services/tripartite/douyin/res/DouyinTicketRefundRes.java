/*
 * Response of the coupon refund call, carrying the coupon's current details after the refund, with
 * status fields coming from BaseRes.
 */
package com.zaldarel.szpos.services.tripartite.douyin.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class DouyinTicketRefundRes extends BaseRes {

    /**
     * 当前券详情
     */
    private TicketVO sourceTicket;


    public DouyinTicketRefundRes setSourceTicket(TicketVO sourceTicket) {
        this.sourceTicket = sourceTicket;
        return this;
    }

    public TicketVO getSourceTicket() {
        return sourceTicket;
    }
}
