/*
 * Response of the coupon detail query, holding a result code, the checked coupon, its paid total
 * and a TicketInfoVO wrapper. The paid total is read from JSON through the custom
 * BigDecimalDeserializer named in @JSONField. setTicketInfoData builds the wrapper from the code
 * and coupon already held, so it only gives a full result after both of those are set.
 */
package com.zaldarel.szpos.services.tripartite.douyin.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

public class DouyinTicketQueryRes extends BaseRes {

    /**
     * 0-成功
     */
    private String       code;
    /**
     * 验券信息
     */
    private TicketVO     ticketVO;
    /**
     * 券实付的总额 单位元
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal   ticketFullFee;

    /**
     * 团购券信息
     */
    private TicketInfoVO ticketInfoVO;


    public DouyinTicketQueryRes setCode(String code) {
        this.code = code;
        return this;
    }

    public DouyinTicketQueryRes setTicketFullFee(BigDecimal ticketFullFee) {
        this.ticketFullFee = ticketFullFee;
        return this;
    }

    public DouyinTicketQueryRes setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public DouyinTicketQueryRes setTicketVO(TicketVO ticketVO) {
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
     * Creates a new TicketInfoVO on each call and replaces any earlier one; it copies only code
     * and ticketVO, leaving ticketFullFee out. It reads them once, so if code or ticketVO change
     * later the wrapper keeps the old values until this runs again.
     */
    public void setTicketInfoData() {
        TicketInfoVO ticketInfo = new TicketInfoVO();
        ticketInfo.setCode(getCode());
        ticketInfo.setTicketVO(getTicketVO());
        setTicketInfoVO(ticketInfo);
    }
}
