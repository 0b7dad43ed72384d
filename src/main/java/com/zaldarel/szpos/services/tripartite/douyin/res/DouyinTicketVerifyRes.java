/*
 * Response type declared for the coupon consume request, holding a result code, a request id, a
 * use-request number and the coupons handled. Unlike the status and detail responses it keeps a
 * list of coupons rather than one, and it has no TicketInfoVO wrapper.
 */
package com.zaldarel.szpos.services.tripartite.douyin.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class DouyinTicketVerifyRes extends BaseRes {
    /**
     * 0-成功
     */
    private String code;
    /**
     * 请求id
     */
    private String reqId;
    /**
     * 使用请求号
     */
    private String useOrderId;
    /**
     * 抖音团购券信息列表
     */
    private List<TicketVO> ticketList;

    public DouyinTicketVerifyRes setCode(String code) {
        this.code = code;
        return this;
    }

    public DouyinTicketVerifyRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    /**
     * The list is stored by reference, so the caller and this response share the same list object.
     */
    public DouyinTicketVerifyRes setTicketList(List<TicketVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public DouyinTicketVerifyRes setUseOrderId(String useOrderId) {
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
