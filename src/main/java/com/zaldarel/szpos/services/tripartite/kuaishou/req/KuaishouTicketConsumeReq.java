/*
 * Request for the "/data/kuaishouTicketConsume" endpoint, whose reply is parsed as
 * KuaishouTicketVerifyRes. It carries the ticket number, order number, cashier code and name,
 * prices, a list of ticket numbers and a verify token. TicketVO, which the detail query fills,
 * uses the same names for the verify token, ticket number list and sale fee. Every setter returns
 * this, so a request can be built in one chained expression and then passed to
 * KuaishouPosProxy.newBizApi().execute, which adds the device fields and org code and sends it.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketVerifyRes;

import java.math.BigDecimal;
import java.util.List;

/**
 * The proxy reads this annotation for the URL suffix and the reply class; without it, execute
 * throws IllegalArgumentException.
 */
@API(
        value = "/data/kuaishouTicketConsume",
        type = KuaishouTicketVerifyRes.class
)
public class KuaishouTicketConsumeReq extends KuaishouBaseReq {

    private String ticketNo;

    private String casherCode;

    private String casherName;

    private BigDecimal marketPrice;

    private String orderNo;

    private BigDecimal saleFee;

    /**
     * Sent alongside the single ticketNo. The shown code does not relate the two.
     */
    private List<String> ticketNoList;

    private String verifyToken;

    public KuaishouTicketConsumeReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public KuaishouTicketConsumeReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public KuaishouTicketConsumeReq setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public KuaishouTicketConsumeReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public KuaishouTicketConsumeReq setSaleFee(BigDecimal saleFee) {
        this.saleFee = saleFee;
        return this;
    }

    public KuaishouTicketConsumeReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public KuaishouTicketConsumeReq setTicketNoList(List<String> ticketNoList) {
        this.ticketNoList = ticketNoList;
        return this;
    }

    public KuaishouTicketConsumeReq setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getSaleFee() {
        return saleFee;
    }

    public List<String> getTicketNoList() {
        return ticketNoList;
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
}
