/*
 * Holds the request fields for verifying a gift ticket: ticket number, unitive code, outside bill
 * number, order source and remark, on top of what BaseReq holds. Callers build it through chained
 * setters and read it back through plain getters.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

/**
 * Pairs this request with VerifyGiftTicketRes as its response type, under the name
 * verify_gift_ticket.
 */
@API(type = VerifyGiftTicketRes.class, value = "verify_gift_ticket")
public class VerifyGiftTicketReq extends BaseReq {
    private String orderSrc;
    private String outBillNo;
    private String remark;
    private String ticketNo;
    private String unitiveCode;

    /**
     * Each setter returns this, so a request can be built in one chained expression.
     */
    public VerifyGiftTicketReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public VerifyGiftTicketReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public VerifyGiftTicketReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public VerifyGiftTicketReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public VerifyGiftTicketReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderSrc() {
        return orderSrc;
    }
}
