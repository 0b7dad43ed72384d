/*
 * Query for online sale orders sent to the onlineOrder path, filtered by order number, type,
 * member card, cashier, goods code and a time window, and paged by idx and size. The first three
 * constructors chain into the five-argument one, which fills only the order number, the times and
 * the paging. The other filters are set afterwards through setters. fastjson reads and writes both
 * times in yyyy-MM-dd HH:mm:ss form.
 */
package com.zaldarel.szpos.services.order.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.SaleOnlineOrderRes;

import java.util.Date;

@API(value = "/pos/sale/onlineOrder",type = SaleOnlineOrderRes.class)
@SignRequired
public class SaleOnlineOrderReq extends BaseReq {
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 会员编号
     */
    private String vipCard;
    /**
     * 收银员id
     */
    private String casherId;
    /**
     * 商品编号
     */
    private String pluCode;
    /**
     * 交易开始时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    /**
     * 结束时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    /**
     * pageCursor
     */
    private Integer idx;
    /**
     * pageSize
     */
    private Integer size;
    /**
     * This filter has no Javadoc, and no constructor sets it, so it stays null unless setSearchPos
     * is called.
     */
    private String searchPos;

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setSearchPos(String searchPos) {
        this.searchPos = searchPos;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVipCard() {
        return vipCard;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSearchPos() {
        return searchPos;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getIdx() {
        return idx;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Time-window search with no order number, which passes an empty string as the number and then
     * picks up the default paging. For example, (start, end) becomes ("", start, end, 1, 10).
     */
    public SaleOnlineOrderReq(Date startTime, Date endTime) {
        this("", startTime, endTime);
    }

    /**
     * Fixes paging at idx 1 and size 10, so callers of this form cannot pick another page.
     */
    public SaleOnlineOrderReq(String orderNo, Date startTime, Date endTime) {
        this(orderNo, startTime, endTime, 1, 10);
    }

    /**
     * Order-number lookup with caller-chosen paging and no time window, since both dates are
     * passed as null.
     */
    public SaleOnlineOrderReq(String orderNo, Integer idx, Integer size) {
        this(orderNo, null, null, idx, size);
    }

    /**
     * Every other constructor ends here; orderType, vipCard, casherId, pluCode and searchPos are
     * left null for setters to fill.
     */
    public SaleOnlineOrderReq(String orderNo, Date startTime, Date endTime, Integer idx, Integer size) {
        this.orderNo = orderNo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.idx = idx;
        this.size = size;
    }
}
