/*
 * Request to refund a Meituan ticket, identified by ticket number and tagged with the code and
 * name of the cashier doing the refund. Unlike the consume request, it carries no order number and
 * no amounts, and each setter returns this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.meituan.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketRefundRes;

/**
 * Answered with MeituanTicketRefundRes, whose only field is a TicketVO named sourceTicket.
 */
@API(value = "/data/meituanTicketRefund", type = MeituanTicketRefundRes.class)
public class MeituanTicketRefundReq extends BaseReq {

    private String ticketNo;

    private String casherCode;

    private String casherName;

    public MeituanTicketRefundReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public MeituanTicketRefundReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public MeituanTicketRefundReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }
}
