/*
 * Holds a ticket query response that fastjson fills with a result code, the ticket and a full fee,
 * and builds a TicketInfoVO from code and ticket on request. Setters return this, so calls can be
 * chained.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class KuaishouTicketQueryRes extends BaseRes {

    private String code;

    private TicketVO ticketVO;

    /**
     * The full fee is parsed with BigDecimalDeserializer rather than fastjson's default number
     * conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFullFee;

    private TicketInfoVO ticketInfoVO;

    public KuaishouTicketQueryRes setCode(String code) {
        this.code = code;
        return this;
    }

    public KuaishouTicketQueryRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public KuaishouTicketQueryRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public KuaishouTicketQueryRes setTicketVO(TicketVO ticketVO) {
        this.ticketVO = ticketVO;
        return this;
    }

    public String getCode() {
        return code;
    }

    public TicketVO getTicketVO() {
        return ticketVO;
    }

    public BigDecimal getTicketFullFee() {
        return ticketFullFee;
    }

    public TicketInfoVO getTicketInfoVO() {
        return ticketInfoVO;
    }

    /**
     * Reads code and ticketVO at the moment of the call, so both should already be set; each call
     * replaces ticketInfoVO with a new object.
     */
    public void setTicketInfoData() {
        TicketInfoVO ticketInfoVO = new TicketInfoVO();
        ticketInfoVO.setCode(getCode());
        ticketInfoVO.setTicketVO(getTicketVO());
        setTicketInfoVO(ticketInfoVO);
    }
}
