/*
 * Query request for VAS orders, routed to /pos/sale/vasOrderQuery and answered by
 * VasOrderQueryRes. It filters by order number, code, cashier and a start and end time, and pages
 * the results with idx and size.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.VasOrderQueryRes;

import java.util.Date;

import lombok.Data;

@Data
@API(type = VasOrderQueryRes.class,value = "/pos/sale/vasOrderQuery")
@SignRequired
public class VasOrderQueryReq extends BaseReq{

    /**
     * 订单号
     */
    private String orderNo;

    private String vasCode;

    /**
     * 收银员ID
     */
    private String casherId;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 页码
     */
    private Integer idx;

    /**
     * 页码内容大小
     */
    private Integer size;
}
