/*
 * Request for the ticketInvalid endpoint that carries one refundOrderNo on top of what BaseReq
 * holds; the reply is read as TicketInvalidRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.TicketInvalidRes;

@API(value = "/pos/biz/ticketInvalid", type = TicketInvalidRes.class)
@SignRequired
public class TicketInvalidReq extends BaseReq {
    private String refundOrderNo;

    /**
     * Returns this, so the value can be set in the same expression that creates the request.
     */
    public TicketInvalidReq setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
        return this;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }
}
