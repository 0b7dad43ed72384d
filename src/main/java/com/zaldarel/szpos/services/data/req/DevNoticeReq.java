/*
 * Signed request to the readNotice endpoint reporting a cashier's handling of a notice, identified
 * by its id, with a read indicator and two timestamps. The JSONField format makes fastjson write
 * those dates as year-month-day hour:minute:second text rather than as epoch numbers.
 */
package com.zaldarel.szpos.services.data.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.DevNoticeRes;

import java.util.Date;

@API(type = DevNoticeRes.class, value = "/pos/biz/readNotice")
@SignRequired
public class DevNoticeReq extends BaseReq{
    /**
     * noticeId is a boxed Long, so it stays null and can be sent as null if never set.
     */
    private Long noticeId;
    private String cashierId;
    private String cashierCode;
    private String cashierName;
    private String readInd;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date readTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date recvTime;
    /**
     * These setters return void, unlike the chained setters on some other requests, so each field
     * is set in its own statement.
     */
    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public void setReadInd(String readInd) {
        this.readInd = readInd;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public void setRecvTime(Date recvTime) {
        this.recvTime = recvTime;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public Date getReadTime() {
        return readTime;
    }

    public Date getRecvTime() {
        return recvTime;
    }

    public String getCashierId() {
        return cashierId;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getReadInd() {
        return readInd;
    }
}
