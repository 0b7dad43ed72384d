/*
 * Reply to a ticket query. It holds the service's code, the ticket data and a full-store discount
 * amount, which is read through a custom BigDecimal deserializer. setTicketInfoData copies the
 * code and the ticket into a fresh TicketInfoVO for display. It must therefore run after those two
 * fields are filled, or the display object is built from nulls.
 */
package com.zaldarel.szpos.services.ticket.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class TicketQueryRes extends BaseRes {

    // 调用服务器查询券接口对应的code
    private String code;
    // 券数据对象
    private TicketVO ticketVO;
    // 券全场折额度
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFullFee;
    // 券详情展示对象
    private TicketInfoVO ticketInfoVO;

    public TicketQueryRes setCode(String code) {
        this.code = code;
        return this;
    }

    public TicketQueryRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public TicketQueryRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public TicketQueryRes setTicketVO(TicketVO ticketVO) {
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
     * Replaces any earlier ticketInfoVO with a new one on each call, built from the current code
     * and ticketVO; call it again after changing either.
     */
    public void setTicketInfoData() {
        TicketInfoVO ticketInfoVO = new TicketInfoVO();
        ticketInfoVO.setCode(getCode());
        ticketInfoVO.setTicketVO(getTicketVO());
        this.setTicketInfoVO(ticketInfoVO);
    }
}
