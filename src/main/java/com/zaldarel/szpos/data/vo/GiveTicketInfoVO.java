/*
 * Holds the tickets to be given together with the amount still to be given. Setters return the
 * instance so calls can be chained. The amount is read from JSON through a custom BigDecimal
 * deserializer.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 赠送卡券信息
 */
public class GiveTicketInfoVO implements Serializable {

    /**
     * 赠送的卡券信息
     */
    private List<GiveTicketVO> ticketList;

    /**
     * 将要赠送的金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal consumeResidueFee;

    /**
     * The amount is stored as passed, with no check on scale, sign or null.
     */
    public GiveTicketInfoVO setConsumeResidueFee(BigDecimal consumeResidueFee) {
        this.consumeResidueFee = consumeResidueFee;
        return this;
    }

    public GiveTicketInfoVO setTicketList(List<GiveTicketVO> ticketList) {
        this.ticketList = ticketList;
        return this;
    }

    public BigDecimal getConsumeResidueFee() {
        return consumeResidueFee;
    }

    public List<GiveTicketVO> getTicketList() {
        // Creates an empty list the first time the field is read while still null. Callers
        // therefore never get null, and items they add to the returned list stay in this object.
        if (null == ticketList) {
            ticketList = new ArrayList<>();
        }
        return ticketList;
    }
}
