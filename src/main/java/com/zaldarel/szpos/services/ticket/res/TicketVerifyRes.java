/*
 * Reply to a ticket verification. It holds the service's code, the checkout order id, a
 * per-request serial id, an amount used and the list of tickets. Setters return this for chaining.
 * No field has a default, so an unset ticketList is null rather than empty.
 */
package com.zaldarel.szpos.services.ticket.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.math.BigDecimal;
import java.util.List;

public class TicketVerifyRes extends BaseRes {

    // 调用服务器查询券接口对应的code
    private String code;
    // 收银机订单号(收银系统用)
    private String useOrderId;
    // 每次请求流水号
    private String reqId;
    private BigDecimal useFee;
    // 券数据对象集合
    private List<TicketVO> ticketList;

    public TicketVerifyRes setCode(String code) {
        this.code = code;
        return this;
    }

    public TicketVerifyRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public TicketVerifyRes setTicketList(List<TicketVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public TicketVerifyRes setUseFee(BigDecimal useFee) {
        this.useFee = useFee;
        return this;
    }

    public TicketVerifyRes setUseOrderId(String useOrderId) {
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

    public BigDecimal getUseFee() {
        return useFee;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change it in place.
     */
    public List<TicketVO> getTicketList() {
        return ticketList;
    }
}
