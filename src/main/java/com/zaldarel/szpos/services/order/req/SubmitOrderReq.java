/*
 * Carries the parameters of a submit-order request: orderNo, saleType, the order as a single
 * string, and maxOrderSeq, plus whatever BaseReq holds.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.SubmitOrderRes;

/**
 * The API annotation ties this request to the path /pos/sale/submitOrder and to SubmitOrderRes as
 * its type.
 */
@SignRequired
@API(type = SubmitOrderRes.class,
        value = "/pos/sale/submitOrder")
public class SubmitOrderReq extends BaseReq{

    /**
     * These setters return void, unlike the setters in the SaleOrder classes, so they cannot be
     * chained.
     */
    public void setMaxOrderSeq(String maxOrderSeq) {
        this.maxOrderSeq = maxOrderSeq;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    private String orderNo;
    private String saleType;
    /**
     * order is a plain String, so the caller must encode any structure inside it before calling
     * setOrder.
     */
    private String order;
    private String maxOrderSeq;


    public String getOrderNo() {
        return orderNo;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getOrder() {
        return order;
    }

    public String getMaxOrderSeq() {
        return maxOrderSeq;
    }
}
