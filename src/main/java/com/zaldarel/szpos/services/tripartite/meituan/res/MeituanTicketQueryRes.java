/*
 * Response to a ticket detail query, holding a result code, the ticket, its full fee and a
 * TicketInfoVO. setTicketInfoData packs code and ticketVO into a fresh TicketInfoVO. It must
 * therefore run after both are filled in, or the packed object copies nulls.
 */
package com.zaldarel.szpos.services.tripartite.meituan.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class MeituanTicketQueryRes extends BaseRes {
    private String code;

    private TicketVO ticketVO;
    /**
     * Parsed through BigDecimalDeserializer instead of fastjson's default handling for this field.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFullFee;
    private TicketInfoVO ticketInfoVO;

    public MeituanTicketQueryRes setCode(String code) {
        this.code = code;
        return this;
    }

    public MeituanTicketQueryRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public MeituanTicketQueryRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public MeituanTicketQueryRes setTicketVO(TicketVO ticketVO) {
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
     * Replaces any existing ticketInfoVO with a new one; ticketFullFee is not copied into it.
     */
    public void setTicketInfoData() {
        TicketInfoVO ticketInfoVO = new TicketInfoVO();
        ticketInfoVO.setCode(getCode());
        ticketInfoVO.setTicketVO(getTicketVO());
        setTicketInfoVO(ticketInfoVO);
    }
}
