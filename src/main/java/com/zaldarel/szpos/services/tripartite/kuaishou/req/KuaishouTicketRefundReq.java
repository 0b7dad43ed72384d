/*
 * Request for the "/data/kuaishouTicketRefund" endpoint, whose reply is parsed as
 * KuaishouTicketRefundRes. It carries the ticket and order numbers, cashier code and name, and
 * useReq, and each setter returns this for chaining. The device fields and business org code are
 * filled by the proxy at send time, so callers set only these five.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketRefundRes;

/**
 * Removing this annotation makes execute fail with IllegalArgumentException before any request is
 * sent.
 */
@API(
        value = "/data/kuaishouTicketRefund",
        type = KuaishouTicketRefundRes.class
)
public class KuaishouTicketRefundReq extends KuaishouBaseReq {

    /**
     * 券编号
     */
    private String ticketNo;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 收银员编号
     */
    private String casherCode;

    /**
     * 收银员名称
     */
    private String casherName;

    /**
     * Serialized into the request body like the other fields.
     */
    private String useReq;

    public KuaishouTicketRefundReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public KuaishouTicketRefundReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public KuaishouTicketRefundReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public KuaishouTicketRefundReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public KuaishouTicketRefundReq setUseReq(String useReq) {
        this.useReq = useReq;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getUseReq() {
        return useReq;
    }
}
