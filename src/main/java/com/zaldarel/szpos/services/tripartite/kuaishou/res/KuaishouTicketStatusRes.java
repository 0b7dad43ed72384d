/*
 * Holds a ticket status response with the same code, ticket, full fee and derived TicketInfoVO as
 * the query response, plus useOrderId and reqId strings. Fields are filled by fastjson or by the
 * chained setters. setTicketInfoData derives ticketInfoVO from whatever code and ticketVO hold
 * when it runs.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class KuaishouTicketStatusRes extends BaseRes {

    private String code;

    private TicketVO ticketVO;

    private String useOrderId;

    private String reqId;

    /**
     * The full fee goes through BigDecimalDeserializer instead of fastjson's default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFullFee;

    private TicketInfoVO ticketInfoVO;

    public KuaishouTicketStatusRes setCode(String code) {
        this.code = code;
        return this;
    }

    public KuaishouTicketStatusRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public KuaishouTicketStatusRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public KuaishouTicketStatusRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public KuaishouTicketStatusRes setTicketVO(TicketVO ticketVO) {
        this.ticketVO = ticketVO;
        return this;
    }

    public KuaishouTicketStatusRes setUseOrderId(String useOrderId) {
        this.useOrderId = useOrderId;
        return this;
    }

    public String getCode() {
        return code;
    }

    public TicketVO getTicketVO() {
        return ticketVO;
    }

    public String getUseOrderId() {
        return useOrderId;
    }

    public String getReqId() {
        return reqId;
    }

    public BigDecimal getTicketFullFee() {
        return ticketFullFee;
    }

    public TicketInfoVO getTicketInfoVO() {
        return ticketInfoVO;
    }

    /**
     * Builds a new TicketInfoVO from the current code and ticketVO, so it must run after both are
     * filled; a later setCode leaves the built object unchanged.
     */
    public void setTicketInfoData() {
        TicketInfoVO ticketInfoVO = new TicketInfoVO();
        ticketInfoVO.setCode(getCode());
        ticketInfoVO.setTicketVO(getTicketVO());
        setTicketInfoVO(ticketInfoVO);
    }
}
