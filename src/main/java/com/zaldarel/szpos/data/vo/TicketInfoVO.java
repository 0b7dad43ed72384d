/*
 * Pairs a code string with one ticket, and its setters return this for chaining.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

/**
 * 零食券信息
 */
public class TicketInfoVO implements  Serializable {
    private String code;
    /**
     * TicketVO resolves to the class in this same package, since nothing is imported.
     */
    private TicketVO ticketVO;

    public TicketInfoVO setCode(String code) {
        this.code = code;
        return this;
    }

    public TicketInfoVO setTicketVO(TicketVO ticketVO) {
        this.ticketVO = ticketVO;
        return this;
    }

    public String getCode() {
        return code;
    }

    public TicketVO getTicketVO() {
        return ticketVO;
    }
}
