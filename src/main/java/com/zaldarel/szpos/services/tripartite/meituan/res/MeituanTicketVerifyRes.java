/*
 * Response to consuming a Meituan ticket, named as the @API response type of
 * MeituanTicketConsumeReq. It holds a result code, a use-order id, a request id and a list of
 * TicketVO, each set through a chaining setter.
 */
package com.zaldarel.szpos.services.tripartite.meituan.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class MeituanTicketVerifyRes extends BaseRes {
    private String code;
    private String useOrderId;
    private String reqId;
    /**
     * Stays null until setTicketList is called, so callers should check it before iterating.
     */
    private List<TicketVO> ticketList;

    public MeituanTicketVerifyRes setCode(String code) {
        this.code = code;
        return this;
    }

    public MeituanTicketVerifyRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public MeituanTicketVerifyRes setTicketList(List<TicketVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public MeituanTicketVerifyRes setUseOrderId(String useOrderId) {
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
