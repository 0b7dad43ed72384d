/*
 * Request object tied by its API annotation to the name verify_single_ticket and the response type
 * TicketVerifyRes. Callers fill it by chaining setters, each storing one field and returning this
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
@API(value = "verify_single_ticket", type = TicketVerifyRes.class)
public class TicketVerifyReq extends BaseReq {
    private String unitiveCode;
    /**
     * Boxed Double, as is totalFee, so both stay null until set; their setters store whatever
     * value is passed.
     */
    private Double payFee;
    private Double totalFee;
    private String outBillNo;
    private String ticketNo;
    private String scene;
    private String remark;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<SkuVo> skuList;

    public TicketVerifyReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public TicketVerifyReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public TicketVerifyReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public TicketVerifyReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public TicketVerifyReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public TicketVerifyReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public TicketVerifyReq setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show in this request.
     */
    public TicketVerifyReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public TicketVerifyReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public TicketVerifyReq setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public TicketVerifyReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }
}
