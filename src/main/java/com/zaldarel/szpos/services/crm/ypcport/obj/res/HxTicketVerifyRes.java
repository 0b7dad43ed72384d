/*
 * Pairs a bill number string with a BigDecimal ticket fee, which fastjson reads through
 * BigDecimalDeserializer.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 核销提货券信息
 */
public class HxTicketVerifyRes implements Serializable {
    /**
     * 单据号
     */
    private String bitiNo;
    /**
     * 提货券货款
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFee;

    /**
     * The setters return this for chaining and check nothing, so a null bill number or a null or
     * negative fee is stored as given.
     */
    public HxTicketVerifyRes setBitiNo(String bitiNo) {
        this.bitiNo = bitiNo;
        return this;
    }

    public HxTicketVerifyRes setTicketFee(BigDecimal ticketFee) {
        this.ticketFee = ticketFee;
        return this;
    }

    public String getBitiNo() {
        return bitiNo;
    }

    public BigDecimal getTicketFee() {
        return ticketFee;
    }
}
