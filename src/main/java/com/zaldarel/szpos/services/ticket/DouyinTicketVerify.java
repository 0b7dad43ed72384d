/*
 * Redeems a Douyin-channel ticket for an order. It copies the ticket numbers, verify token, prices
 * and order number from the order's ticket info into a consume request, and adds the current
 * cashier when one is held. It then sends the request through the Douyin POS API and writes the
 * outcome into the caller-supplied TicketVerifyRes. getInstance hands out a single shared
 * instance.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.douyin.DouyinPosApi;
import com.zaldarel.szpos.services.tripartite.douyin.DouyinPosProxy;
import com.zaldarel.szpos.services.tripartite.douyin.req.DouyinTicketConsumeReq;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketVerifyRes;

import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DouyinTicketVerify extends AbstractTicketVerify {
    private DouyinTicketVerify() {
    }

    private static DouyinTicketVerify instance;

    /**
     * Lazily creates the one instance. It is synchronized so that two concurrent first calls
     * cannot each build their own.
     */
    public static synchronized DouyinTicketVerify getInstance() {
        if (instance == null) {
            instance = new DouyinTicketVerify();
        }
        return instance;
    }

    @Override
    public void execVerify(OrderVO orderVO, TicketVerifyRes ticketVerifyRes, PayModeVO payModeVO) {
        // Expects the order to carry ticket info and a ticket inside it. A null at either level
        // throws NullPointerException before any request is built or sent.
        String ticketNo = orderVO.getTicketInfoVO().getTicketVO().getTicketNo();
        String token = orderVO.getTicketInfoVO().getTicketVO().getVerifyToken();
        List<String> ticketNoList = orderVO.getTicketInfoVO().getTicketVO().getTicketNoList();
        DouyinTicketConsumeReq douyinTicketConsumeReq = new DouyinTicketConsumeReq();
        douyinTicketConsumeReq.setTicketNoList(ticketNoList);
        douyinTicketConsumeReq.setVerifyToken(token);
        douyinTicketConsumeReq.setTicketNo(ticketNo);
        douyinTicketConsumeReq.setOrderNo(orderVO.getOrderNo());
        douyinTicketConsumeReq.setMarketPrice(orderVO.getTicketInfoVO().getTicketVO().getTicketFee());
        douyinTicketConsumeReq.setSaleFee(orderVO.getTicketInfoVO().getTicketVO().getSaleFee());
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        // When AppLife holds no cashier, the cashier code and name stay unset and the request is
        // still sent.
        if (Objects.nonNull(casherVO)) {
            douyinTicketConsumeReq.setCasherCode(casherVO.getCasherCode());
            douyinTicketConsumeReq.setCasherName(casherVO.getCasherName());
        }
        DouyinPosApi api = DouyinPosProxy.newBizApi();
        DouyinTicketVerifyRes res = null;
        try {
            res = api.execute(douyinTicketConsumeReq);
        } catch (Exception e) {
            // Any exception from the call leaves the result with status W and nothing else set.
            // Returning here also keeps res, which is still null, from being read below.
            ticketVerifyRes.setStatus("W");
            return;
        }
        // On success, the request id, use-order id and redeemed ticket list are copied and the
        // status is forced to S. Otherwise the response's own code, message and status are passed
        // through, so the status is whatever the remote side reported.
        if (res.isOk()) {
            ticketVerifyRes.setReqId(res.getReqId());
            ticketVerifyRes.setUseOrderId(res.getUseOrderId());
            ticketVerifyRes.setTicketList(res.getTicketList());
            ticketVerifyRes.setStatus("S");
        } else {
            ticketVerifyRes.setCode(res.getCode());
            ticketVerifyRes.setMsg(res.getMsg());
            ticketVerifyRes.setStatus(res.getStatus());
        }
    }

    @Override
    public String getImplName() {
        return "抖音券";
    }
}
