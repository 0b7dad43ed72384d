/*
 * Redeems a Kuaishou-channel ticket by filling a consume request from the order's ticket info and
 * the current cashier, and sending it through the Kuaishou POS API. The result is written into the
 * TicketVerifyRes the caller passes in: S with the redeemed tickets, W when the call throws, or
 * the remote status on a refusal. getInstance returns one lazily created shared instance.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.kuaishou.KuaishouPosApi;
import com.zaldarel.szpos.services.tripartite.kuaishou.KuaishouPosProxy;
import com.zaldarel.szpos.services.tripartite.kuaishou.req.KuaishouTicketConsumeReq;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketVerifyRes;

import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class KuaishouTicketVerify extends AbstractTicketVerify {
    private KuaishouTicketVerify() {
    }

    private static KuaishouTicketVerify instance;

    /**
     * The method is synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized KuaishouTicketVerify getInstance() {

        if (instance == null) {
            instance = new KuaishouTicketVerify();
        }
        return instance;
    }

    @Override
    public void execVerify(OrderVO orderVO, TicketVerifyRes ticketVerifyRes, PayModeVO payModeVO) {
        // A null ticket info or ticket on the order throws here, before any request exists.
        String ticketNo = orderVO.getTicketInfoVO().getTicketVO().getTicketNo();
        String token = orderVO.getTicketInfoVO().getTicketVO().getVerifyToken();
        List<String> ticketNoList = orderVO.getTicketInfoVO().getTicketVO().getTicketNoList();
        KuaishouTicketConsumeReq kuaishouTicketConsumeReq = new KuaishouTicketConsumeReq();
        kuaishouTicketConsumeReq.setTicketNoList(ticketNoList);
        kuaishouTicketConsumeReq.setVerifyToken(token);
        kuaishouTicketConsumeReq.setTicketNo(ticketNo);
        // The order number sent is the ticket's own order id from the ticket info, not the POS
        // order number that the Douyin and Meituan verifiers send.
        kuaishouTicketConsumeReq.setOrderNo(orderVO.getTicketInfoVO().getTicketVO().getTicketOrderId());
        kuaishouTicketConsumeReq.setMarketPrice(orderVO.getTicketInfoVO().getTicketVO().getTicketFee());
        kuaishouTicketConsumeReq.setSaleFee(orderVO.getTicketInfoVO().getTicketVO().getSaleFee());
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        // The cashier fields are filled only when AppLife currently holds a cashier.
        if (Objects.nonNull(casherVO)) {
            kuaishouTicketConsumeReq.setCasherCode(casherVO.getCasherCode());
            kuaishouTicketConsumeReq.setCasherName(casherVO.getCasherName());
        }
        KuaishouPosApi api = KuaishouPosProxy.newBizApi();
        KuaishouTicketVerifyRes res = null;
        try {
            res = api.execute(kuaishouTicketConsumeReq);
        } catch (Exception e) {
            // A thrown call is reported only as status W, with no code or message. The early
            // return also avoids reading the null res.
            ticketVerifyRes.setStatus("W");
            return;
        }
        // A successful response forces status S. A refusal copies the remote code, message and
        // status unchanged.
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
        return "快手券";
    }
}
