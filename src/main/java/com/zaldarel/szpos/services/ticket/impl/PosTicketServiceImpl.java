/*
 * Looks up, refunds and lists coupon tickets by sending request objects through a new BizProxy API
 * for each call, then turning the replies into response objects that mark most failures with
 * status "F". The query can also run local usability checks against the discount mapper. The
 * refund call passes the ticket code straight through. The gift-ticket lookup turns failures into
 * empty lists. Verification is handed off to the PosTicketVerify singleton. The mapper is the only
 * instance state.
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
import com.zaldarel.szpos.services.ticket.TicketPay;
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
 * Serves the "pos" ticket channel and takes no constructor arguments, so each instance gets its
 * mapper from AppLife when it is created.
 */
@TicketPay(ticketChannel = "pos")
public class PosTicketServiceImpl implements TicketService {
    private static final Logger logger= LoggerFactory.getLogger(TicketQueryServiceImpl.class);
    /**
     * Fetched as the instance is built, so AppLife must already be able to supply mappers at that
     * point; only the usability check in ticketQuery reads it.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    /**
     * Fetches a ticket by code. When queryType is "T" it then checks that the discount exists
     * locally, then the ticket status, then the validity window, and stops at the first failure.
     * Any other queryType, null included, skips all three checks.
     */
    @Override
    public TicketQueryRes ticketQuery(String ticketNo,String queryType) {
        try {
            // An empty code returns a response that holds only a message, without calling the
            // backend or setting a status.
            if(StrKit.isEmpty(ticketNo)){
                TicketQueryRes res=new TicketQueryRes();
                res.setMsg("券条码不能为空");
                return res;
            }
            TicketQueryReq req = new TicketQueryReq();
            req.setTicketNo(ticketNo);
            TicketQueryRes res = BizProxy.newBizApi().execute(req);
            // A reply with no ticket means the backend refused it, and the backend code is mapped
            // through PosTicketStatus to choose the message.
            if(res.getTicketVO()==null){
                Consts.PosTicketStatus ticketStatus = Consts.PosTicketStatus.transformEnum(res.getCode());
                res.setCode(res.getCode());
                res.setMsg(ticketStatus.getMsg());
                res.setStatus("F");
                return res;
            }
            if(StrKit.equals(queryType,"T")){  //需要判断券是否可用
                // Zero rows for the ticket's discount id means there is no matching discount
                // locally, which is reported with the ORG status.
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
                // The time comes from the response, not the local clock. Both bounds are
                // inclusive: with start 1000 and end 2000, a time of 2000 passes and 2001 counts
                // as expired.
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
            // Reached only after every enabled check has passed.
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

    @Override
    public TicketVerifyRes ticketVerify(OrderVO order, PayModeVO payMode) {
       return PosTicketVerify.getInstance().verify(order,payMode);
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
            // On success the backend's response replaces the local one. If execute throws, res is
            // still the pre-built object, and the catch fills it in.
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
            // A reply that is not ok and an exception both return a new empty list, so callers get
            // a list rather than an exception on those paths.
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
