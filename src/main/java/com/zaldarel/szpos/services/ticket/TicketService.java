/*
 * Contract for a ticket channel. It covers querying a ticket by number and verify token, redeeming
 * it against an order and pay mode, and refunding by order number. An optional lookup of tickets
 * given away with an order is included.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.services.ticket.res.TicketRefundRes;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;

import java.util.ArrayList;
import java.util.List;

public interface TicketService {

    /**
     * 券查询
     * @param ticketNo
     * @param verifyToken
     */
    TicketQueryRes ticketQuery(String ticketNo,String verifyToken);

    /**
     * 券核销
     * @param orderVO
     * @param payModeVO
     */
    TicketVerifyRes ticketVerify(OrderVO orderVO,PayModeVO payModeVO);

    /**
     * 券退款
     * @param orderNo
     */
    TicketRefundRes ticketRefund(String orderNo);

    /**
     * 查询随单赠券
     */
    default List<TicketVO> queryGiveTicketList(String orderNo){
        // Implementations that do not override this report no gift tickets. A new empty list is
        // returned on each call rather than null.
        return new ArrayList<>();
    }
}
