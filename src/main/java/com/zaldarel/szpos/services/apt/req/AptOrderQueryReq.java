/*
 * Request sent to /pos/sale/aptOrder to look up apt orders. The @API annotation pairs it with
 * AptOrderQueryRes as the reply type, and the class also carries @SignRequired. It only passes
 * filter fields, the time range, idx and size through getters and setters without any checks, so
 * any of them may be null.
 */
package com.zaldarel.szpos.services.apt.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.apt.res.AptOrderQueryRes;

import java.util.Date;

@API(type = AptOrderQueryRes.class, value = "/pos/sale/aptOrder")
@SignRequired
public class AptOrderQueryReq extends BaseReq {

    private String orderNo;
    private String mobile;
    private String orderStatus;
    private String scope;

    /**
     * fastjson writes and parses both time bounds as text in the pattern yyyy-MM-dd HH:mm:ss, not
     * as epoch numbers, so a client must send exactly that layout.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    /**
     * These are Integer wrappers, so an absent idx or size stays null instead of defaulting to
     * zero.
     */
    private Integer idx;
    private Integer size;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
