/*
 * Holds a ticket verification response with a result code, the list of tickets, useOrderId and
 * reqId. It carries no single-ticket or fee fields, and the setters return this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class KuaishouTicketVerifyRes extends BaseRes {

    private String code;

    /**
     * The setter stores the given list reference as is, and the field stays null when nothing sets
     * it.
     */
    private List<TicketVO> ticketList;

    private String useOrderId;

    private String reqId;

    public KuaishouTicketVerifyRes setCode(String code) {
        this.code = code;
        return this;
    }

    public KuaishouTicketVerifyRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public KuaishouTicketVerifyRes setTicketList(List<TicketVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public KuaishouTicketVerifyRes setUseOrderId(String useOrderId) {
        this.useOrderId = useOrderId;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getUseOrderId() {
        return useOrderId;
    }

    public String getReqId() {
        return reqId;
    }

    public List<TicketVO> getTicketList() {
        return ticketList;
    }
}
