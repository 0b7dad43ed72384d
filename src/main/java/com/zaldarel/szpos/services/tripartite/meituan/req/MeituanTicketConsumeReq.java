/*
 * Request body for consuming a Meituan ticket. It carries the ticket and order numbers, the
 * cashier's code and name, and two amounts. Each setter returns the same object, so a caller can
 * build the request in one chained expression.
 */
package com.zaldarel.szpos.services.tripartite.meituan.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketVerifyRes;

import java.math.BigDecimal;

/**
 * Pairs the path /data/meituanTicketConsume with MeituanTicketVerifyRes, so a consume call is
 * answered with the verify response type rather than a consume-specific one.
 */
@API(value = "/data/meituanTicketConsume", type = MeituanTicketVerifyRes.class)
public class MeituanTicketConsumeReq extends BaseReq {
    private String ticketNo;
    private String orderNo;
    private String casherCode;
    private String casherName;
    /**
     * Amounts are BigDecimal so that values such as 12.50 keep their exact scale.
     */
    private BigDecimal saleFee;
    private BigDecimal marketPrice;

    public MeituanTicketConsumeReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public MeituanTicketConsumeReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public MeituanTicketConsumeReq setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public MeituanTicketConsumeReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public MeituanTicketConsumeReq setSaleFee(BigDecimal saleFee) {
        this.saleFee = saleFee;
        return this;
    }

    public MeituanTicketConsumeReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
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

    public BigDecimal getSaleFee() {
        return saleFee;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }
}
