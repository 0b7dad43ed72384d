/*
 * Gives ticket query, refund, verification and gift-ticket listing by building request objects and
 * running each through a new BizProxy API, then mapping the replies to response objects. When the
 * caller asks for it, the query adds local checks on the discount, the status and the validity
 * dates. Refund forwards the code. Listing swallows errors into empty lists. Verification is left
 * to the PosTicketVerify singleton. The discount mapper field is the only state, and only the
 * query reads it.
 */
package com.zaldarel.szpos.services.ticket.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.req.TicketDetailListReq;
import com.zaldarel.szpos.services.data.res.TicketDetailListRes;
import com.zaldarel.szpos.services.ticket.PosTicketVerify;
import com.zaldarel.szpos.services.ticket.TicketService;
import com.zaldarel.szpos.services.ticket.req.TicketQueryReq;
import com.zaldarel.szpos.services.ticket.req.TicketRefundReq;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.services.ticket.res.TicketRefundRes;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.StrKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every public method catches its own exceptions or delegates, so callers of this class receive
 * responses or lists rather than exceptions, apart from ticketVerify.
 */
public class TicketQueryServiceImpl implements TicketService {
    private static final Logger logger= LoggerFactory.getLogger(TicketQueryServiceImpl.class);
    /**
     * Set during construction, so AppLife must be ready to return mappers before the first
     * instance exists.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    /**
     * Looks up the ticket code on the backend. When queryType equals "T", it then requires the
     * discount to exist locally, the status to be neither U nor I, and the response time to fall
     * inside the validity dates, in that order.
     */
    @Override
    public TicketQueryRes ticketQuery(String ticketNo, String queryType) {
        try {
            // The empty-code path returns only a message: no backend call is made and no status is
            // set.
            if(StrKit.isEmpty(ticketNo)){
                TicketQueryRes res=new TicketQueryRes();
                res.setMsg("券条码不能为空");
                return res;
            }
            TicketQueryReq req = new TicketQueryReq();
            req.setTicketNo(ticketNo);
            TicketQueryRes res = BizProxy.newBizApi().execute(req);
            // Without a ticket, the message is derived from the backend code through
            // PosTicketStatus.transformEnum.
            if(res.getTicketVO()==null){
                Consts.PosTicketStatus ticketStatus = Consts.PosTicketStatus.transformEnum(res.getCode());
                res.setCode(res.getCode());
                res.setMsg(ticketStatus.getMsg());
                res.setStatus("F");
                return res;
            }
            if(StrKit.equals(queryType,"T")){  //需要判断券是否可用
                // A count of 0 for the ticket's discount id fails with the ORG status before the
                // ticket's own status is looked at.
                int count = dscMainMapper.getDscCountById(res.getTicketVO().getDscId());
                if(count==0){
                    res.setCode(Consts.PosTicketStatus.ORG.getCode());
                    res.setMsg(Consts.PosTicketStatus.ORG.getMsg());
                    res.setStatus("F");
                    return res;
                }
                switch(res.getTicketVO().getStatus()){
                    case "U" :
                        res.setCode(Consts.PosTicketStatus.USE.getCode());
                        res.setMsg(Consts.PosTicketStatus.USE.getMsg());
                        res.setStatus("F");
                        return res;
                    case "I" :
                        res.setCode(Consts.PosTicketStatus.INVALID.getCode());
                        res.setMsg(Consts.PosTicketStatus.INVALID.getMsg());
                        res.setStatus("F");
                        return res;
                }
                // The dates are compared in milliseconds against the response's own time. A ticket
                // whose end equals that time is still accepted, and one whose start is later fails
                // as not started.
                Date nowDate = res.getTime();
                if(res.getTicketVO().getVolidStartTime().getTime()>nowDate.getTime()){
                    res.setCode(Consts.PosTicketStatus.TICKET_USE_TIME_NOT_STARTED.getCode());
                    res.setMsg(Consts.PosTicketStatus.TICKET_USE_TIME_NOT_STARTED.getMsg());
                    res.setStatus("F");
                    return res;
                }
                if(nowDate.getTime()>res.getTicketVO().getVolidEndTime().getTime()){
                    res.setCode(Consts.PosTicketStatus.TICKET_EXPIRY_DATE.getCode());
                    res.setMsg(Consts.PosTicketStatus.TICKET_EXPIRY_DATE.getMsg());
                    res.setStatus("F");
                    return res;
                }
            }
            res.setTicketInfoData();
            return res;
        }catch (Exception e){
            logger.error("券查询失败，原因：",e);
            TicketQueryRes res=new TicketQueryRes();
            res.setStatus("F");
            res.setMsg("网络异常,请稍后重试!");
            return res;
        }
    }

    /**
     * Passes the order and pay mode unchanged to the PosTicketVerify singleton.
     */
    @Override
    public TicketVerifyRes ticketVerify(OrderVO orderVO, PayModeVO payModeVO) {
       return PosTicketVerify.getInstance().verify(orderVO,payModeVO);
    }

    @Override
    public TicketRefundRes ticketRefund(String ticketNo) {
        TicketRefundRes res=new TicketRefundRes();
        if(StrKit.isEmpty(ticketNo)){
            res.setMsg("电子券编号不能为空！");
            res.setStatus("F");
            return res;
        }
        try {
            BizApi api = BizProxy.newBizApi();
            TicketRefundReq req = new TicketRefundReq();
            req.setTicketNo(ticketNo);
            // The backend's reply is returned as is. If the call throws, the catch reuses the
            // response built before the try.
            res = api.execute(req);
            return res;
        }catch (Exception e){
            logger.error("退款POS券异常：",e);
            res.setMsg("网络异常,请稍后重试！");
            res.setStatus("F");
            return res;
        }
    }

    @Override
    public List<TicketVO> queryGiveTicketList(String orderNo) {
        TicketDetailListReq req=new TicketDetailListReq();
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setOrderNo(orderNo);
        try {
            TicketDetailListRes res =  BizProxy.newBizApi().execute(req);
            // Any reply that is not ok, or any exception, gives a new empty list.
            if(res.isOk()){
                return res.getTicketDetailList();
            }
            return new ArrayList<>();
        } catch (Exception e) {
            logger.error("查询赠券异常：",e);
            return new ArrayList<>();
        }
    }
}
