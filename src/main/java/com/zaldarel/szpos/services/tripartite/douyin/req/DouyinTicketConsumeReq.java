/*
 * Request for consuming Douyin coupon codes: @API pairs it with the /data/douyinTicketConsume path
 * and with DouyinTicketVerifyRes as its response type. It carries the cashier, the list and
 * settled prices, the order number, one or several coupon codes and a verify token, plus the
 * business-unit code from DouyinBaseReq.
 */
package com.zaldarel.szpos.services.tripartite.douyin.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketVerifyRes;

import java.math.BigDecimal;
import java.util.List;

@API(type = DouyinTicketVerifyRes.class, value = "/data/douyinTicketConsume")
public class DouyinTicketConsumeReq extends DouyinBaseReq {

    /**
     * 结算用户编码
     */
    private String casherCode;

    /**
     * 结算用户名称
     */
    private String casherName;

    /**
     * 专柜品牌商品标价
     */
    private BigDecimal marketPrice;

    /**
     * 抖音组单后订单编码
     */
    private String orderNo;

    /**
     * 专柜品牌商品实际结算价
     */
    private BigDecimal saleFee;

    /**
     * 抖音券码
     */
    private String ticketNo;

    /**
     * 抖音券码
     */
    private List<String> ticketNoList;

    /**
     * 抖音确认接口生成的密钥
     */
    private String verifyToken;

    /**
     * Every setter here returns this instead of void, so callers can fill several fields in one
     * chained expression.
     */
    public DouyinTicketConsumeReq setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public DouyinTicketConsumeReq setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public DouyinTicketConsumeReq setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public DouyinTicketConsumeReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public DouyinTicketConsumeReq setSaleFee(BigDecimal saleFee) {
        this.saleFee = saleFee;
        return this;
    }

    public DouyinTicketConsumeReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    /**
     * Exists alongside the single ticketNo, and the class does not relate the two, so which one is
     * filled is up to the caller. The list is stored by reference, so later changes to the
     * caller's list show up in this request.
     */
    public DouyinTicketConsumeReq setTicketNoList(List<String> ticketNoList) {
        this.ticketNoList = ticketNoList;
        return this;
    }

    /**
     * Stored as given with no checks; the class only carries the token between the caller and the
     * consume request.
     */
    public DouyinTicketConsumeReq setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getSaleFee() {
        return saleFee;
    }

    public List<String> getTicketNoList() {
        return ticketNoList;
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
}
