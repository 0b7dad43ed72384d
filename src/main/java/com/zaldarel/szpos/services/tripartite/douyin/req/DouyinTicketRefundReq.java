/*
 * Request to refund a Douyin coupon: @API binds it to /data/douyinTicketRefund and to
 * DouyinTicketRefundRes as the response type. Besides the business-unit code from DouyinBaseReq it
 * carries the cashier, the order number, the coupon code and a use-request number, and each setter
 * returns this for chaining.
 */
package com.zaldarel.szpos.services.tripartite.douyin.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketRefundRes;

@API(type = DouyinTicketRefundRes.class, value = "/data/douyinTicketRefund")
public class DouyinTicketRefundReq extends DouyinBaseReq {

    /**
     * 结算用户编码
     */
    private String casherCode;
    /**
     * 结算用户名称
     */
    private String casherName;
    /**
     * 抖音组单后订单编码
     */
    private String orderNo;
    /**
     * 抖音券码
     */
    private String ticketNo;
    /**
     * 使用请求号
     */
    private String useReq;


    public DouyinTicketRefundReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public DouyinTicketRefundReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public DouyinTicketRefundReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public DouyinTicketRefundReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    /**
     * Nothing in these classes copies a response's useOrderId into this field, so the caller must
     * supply the use-request number itself.
     */
    public DouyinTicketRefundReq setUseReq(String useReq) {
        this.useReq = useReq;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getUseReq() {
        return useReq;
    }
}
