/*
 * Redeems a Meituan-channel ticket. It sends the ticket number, POS order number, sale fee, market
 * price and current cashier through the Meituan POS API, then reports S with the redeemed tickets
 * or F with the remote code and message. Unlike the Douyin and Kuaishou verifiers, it sends no
 * verify token or ticket number list. getInstance returns one shared instance.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.meituan.MeituanPosProxy;
import com.zaldarel.szpos.services.tripartite.meituan.req.MeituanTicketConsumeReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketVerifyRes;

import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class MeituanTicketVerify extends AbstractTicketVerify{
    private MeituanTicketVerify(){}
    private static MeituanTicketVerify instance;
    public static synchronized MeituanTicketVerify getInstance(){
        if(instance == null){
            instance = new MeituanTicketVerify();
        }
        return instance;
    }

    @Override
    public void execVerify(OrderVO orderVO, TicketVerifyRes ticketVerifyRes, PayModeVO payModeVO) {
        // A null ticket info or ticket on the order throws NullPointerException here.
        String ticketNo = orderVO.getTicketInfoVO().getTicketVO().getTicketNo();
        MeituanTicketConsumeReq meituanTicketConsumeReq = new MeituanTicketConsumeReq();
        meituanTicketConsumeReq.setTicketNo(ticketNo);
        meituanTicketConsumeReq.setOrderNo(orderVO.getOrderNo());
        meituanTicketConsumeReq.setSaleFee(orderVO.getTicketInfoVO().getTicketVO().getSaleFee());
        meituanTicketConsumeReq.setMarketPrice(orderVO.getTicketInfoVO().getTicketVO().getTicketFee());
        // The cashier code and name are set only when AppLife holds a cashier.
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        if (Objects.nonNull(casherVO)) {
            meituanTicketConsumeReq.setCasherCode(casherVO.getCasherCode());
            meituanTicketConsumeReq.setCasherName(casherVO.getCasherName());
        }
        // There is no try/catch here. An exception from the call propagates to the caller, and
        // ticketVerifyRes is left untouched.
        MeituanTicketVerifyRes res = MeituanPosProxy.newBizApi().execute(meituanTicketConsumeReq);
        if (res.isOk()) {
            ticketVerifyRes.setReqId(res.getReqId());
            ticketVerifyRes.setUseOrderId(res.getUseOrderId());
            ticketVerifyRes.setTicketList(res.getTicketList());
            ticketVerifyRes.setStatus("S");
        } else {
            // A refusal always yields status F, whatever status the remote response carries.
            ticketVerifyRes.setCode(res.getCode());
            ticketVerifyRes.setMsg(res.getMsg());
            ticketVerifyRes.setStatus("F");
        }
    }

    @Override
    public String getImplName() {
        return "美团券";
    }
}
