/*
 * Redeems a ticket issued by the POS back end itself. It builds an update request from the order's
 * cashier, amounts and order number, the ticket's id and version, the member's card and name, and
 * the amount the ticket covers. It sends the request through BizProxy. It then marks the caller's
 * TicketVerifyRes S, with the order's ticket as the only list entry, or F with the DATA status
 * code and message.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.ticket.req.TicketUpdateReq;
import com.zaldarel.szpos.services.ticket.res.TicketUpdateRes;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PosTicketVerify extends AbstractTicketVerify {
    private PosTicketVerify(){}
    private static PosTicketVerify instance;
    public static synchronized PosTicketVerify getInstance(){
        if(instance == null){
            instance = new PosTicketVerify();
        }
        return instance;
    }

    @Override
    public void execVerify(OrderVO orderVO, TicketVerifyRes ticketVerifyRes, PayModeVO payModeVO) {
        try{
            TicketUpdateReq ticketUpdateReq = new TicketUpdateReq();
            // Cashier id and code come from the order, not from AppLife as in the third-party
            // verifiers.
            ticketUpdateReq.setCashierId(orderVO.getCasherId());
            ticketUpdateReq.setCashierCode(orderVO.getCasherCode());
            ticketUpdateReq.setUseFee(orderVO.getActualFee());
            ticketUpdateReq.setUseOrderNo(orderVO.getOrderNo());
            ticketUpdateReq.setVersion(orderVO.getTicketInfoVO().getTicketVO().getVersion());
            ticketUpdateReq.setTicketId(orderVO.getTicketInfoVO().getTicketVO().getTicketId());
            // The member card face number and name are sent only when the order has a member;
            // otherwise both are null.
            ticketUpdateReq.setVipCode(orderVO.getVipVO() != null ? orderVO.getVipVO().getCardFaceNo() : null);
            ticketUpdateReq.setVipName(orderVO.getVipVO() != null ? orderVO.getVipVO().getVipName() : null);
            //实付金额取应付金额与券面值中较小者
            ticketUpdateReq.setUseActualFee(MathUtil.min(orderVO.getNeedPay(),orderVO.getTicketInfoVO().getTicketVO().getTicketFee()));
            // When MathUtil.mt holds for the face value against both the limit fee and the
            // inherited sumActualFee, the used amount set just above is replaced by sumActualFee.
            if(MathUtil.mt(orderVO.getTicketInfoVO().getTicketVO().getTicketFee(),orderVO.getTicketInfoVO().getTicketVO().getLimitFee())
                && MathUtil.mt(orderVO.getTicketInfoVO().getTicketVO().getTicketFee(),sumActualFee)){
                ticketUpdateReq.setUseActualFee(sumActualFee);
            }
            TicketUpdateRes res = BizProxy.newBizApi().execute(ticketUpdateReq);
            // Any non-OK response maps to the generic DATA code and message, so the back end's own
            // code and message are not passed on.
            if(!res.isOk()){
                ticketVerifyRes.setCode(Consts.PosTicketStatus.DATA.getCode());
                ticketVerifyRes.setMsg(Consts.PosTicketStatus.DATA.getMsg());
                ticketVerifyRes.setStatus("F");
                return;
            }
            ticketVerifyRes.setStatus("S");
            ticketVerifyRes.setTicketList(Lists.newList(orderVO.getTicketInfoVO().getTicketVO()));
        }catch (Exception e){
            log.error("券核销异常：",e);
            ticketVerifyRes.setCode(Consts.PosTicketStatus.DATA.getCode());
            ticketVerifyRes.setMsg(Consts.PosTicketStatus.DATA.getMsg());
            ticketVerifyRes.setStatus("F");
        }
    }

    @Override
    public String getImplName() {
        return "pos券";
    }

}
