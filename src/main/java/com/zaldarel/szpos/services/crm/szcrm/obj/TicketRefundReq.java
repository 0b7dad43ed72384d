/*
 * Request object tied by its API annotation to the name revoke_ticket and the response type
 * TicketRefundRes. Callers fill it by chaining setters, each storing one field and returning this
 * same instance, while Lombok supplies the getters.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
@API(value = "revoke_ticket", type = TicketRefundRes.class)
public class TicketRefundReq extends BaseReq {
    private String unitiveCode;

    private String oriOutBillNo;

    private String orderSrc;
    private String outBillNo;
    /**
     * Boxed, so it stays null until set, which is distinct from false.
     */
    private Boolean isAllRevoke;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<String> selectedTicket;

    public TicketRefundReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public TicketRefundReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public TicketRefundReq setIsAllRevoke(Boolean isAllRevoke) {
        this.isAllRevoke = isAllRevoke;
        return this;
    }

    public TicketRefundReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public TicketRefundReq setOriOutBillNo(String oriOutBillNo) {
        this.oriOutBillNo = oriOutBillNo;
        return this;
    }

    public TicketRefundReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public TicketRefundReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show in this request.
     */
    public TicketRefundReq setSelectedTicket(List<String> selectedTicket) {
        this.selectedTicket = selectedTicket;
        return this;
    }

    public TicketRefundReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }
}
