/*
 * Response of the coupon status query: besides the result code, the coupon and its paid total, it
 * holds a request id and a use-request number. The paid total is parsed through
 * BigDecimalDeserializer via @JSONField. Like the detail response, it can fold code and coupon
 * into a TicketInfoVO through setTicketInfoData, which must run after those two fields are filled.
 */
package com.zaldarel.szpos.services.tripartite.douyin.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class DouyinTicketStatusRes extends BaseRes {

    /**
     * 0-成功
     */
    private String code;
    /**
     * 请求id
     */
    private String reqId;
    /**
     * 使用请求号
     */
    private String useOrderId;

    /**
     * 验券信息
     */
    private TicketVO ticketVO;
    /**
     * 券实付的总额 单位元
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFullFee;

    /**
     * 团购券信息
     */
    private TicketInfoVO ticketInfoVO;



    public DouyinTicketStatusRes setCode(String code) {
        this.code = code;
        return this;
    }

    public DouyinTicketStatusRes setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public DouyinTicketStatusRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public DouyinTicketStatusRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public DouyinTicketStatusRes setTicketVO(TicketVO ticketVO) {
        this.ticketVO = ticketVO;
        return this;
    }

    /**
     * useOrderId has no counterpart in the detail response; it appears only here and in the
     * consume response.
     */
    public DouyinTicketStatusRes setUseOrderId(String useOrderId) {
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
     * Wraps only code and ticketVO in a fresh TicketInfoVO and overwrites the old one; reqId,
     * useOrderId and ticketFullFee never reach the wrapper. Because values are read once, call it
     * again after code or ticketVO change.
     */
    public void setTicketInfoData(){
        TicketInfoVO ticketInfo = new TicketInfoVO();
        ticketInfo.setCode(getCode());
        ticketInfo.setTicketVO(getTicketVO());
        setTicketInfoVO(ticketInfo);

    }
}
