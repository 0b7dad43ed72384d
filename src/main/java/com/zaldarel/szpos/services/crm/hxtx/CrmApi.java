/*
 * Declares the CRM call contract: a general execute that takes any BaseReq subclass and a separate
 * overload for ticket-type requests, each returning a Result.
 */
package com.zaldarel.szpos.services.crm.hxtx;

import com.zaldarel.szpos.services.crm.hxtx.obj.Result;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.BaseReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.TicketBaseReq;

public interface CrmApi {

    /**
     * 海信天下接口调用
     * @param req 必须是BaseReq的子类
     */
    public <T extends BaseReq, R> Result<R> execute(T req);

    /**
     * 海信天下票据类接口调用
     * @param oreq TicketBaseReq请求参数
     */
    public <T> Result<T> execute(TicketBaseReq oreq);
}
