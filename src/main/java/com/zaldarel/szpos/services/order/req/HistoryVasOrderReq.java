/*
 * Signed lookup of an online value-added order by order number at /pos/sale/hisVasOrder, read as
 * HistoryVasOrderRes; unlike SalOrderQueryReq, it is filled by a setter rather than a constructor.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.HistoryVasOrderRes;

/**
 * 根据订单号，获取线上增值业务订单
 */
@API(value = "/pos/sale/hisVasOrder", type = HistoryVasOrderRes.class)
@SignRequired
public class HistoryVasOrderReq extends BaseReq {
    /**
     * 订单号
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
