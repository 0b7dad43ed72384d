/*
 * Holds the filter and paging inputs of a request whose @API annotation names
 * pmall_order_list_query and declares PointExchangeRecordRes as its reply type. A caller builds it
 * by chaining the setters, each of which stores its argument and returns this, and the getters
 * hand the stored values back unchanged. Nothing here validates or defaults a field, so any value
 * left unset stays null.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.Date;

/**
 * 积分换购交易查询
 */
@API(value = "pmall_order_list_query", type = PointExchangeRecordRes.class)
public class PointExchangeRecordReq extends BaseReq {
    /**
     * current and size are the paging inputs. PointExchangeRecordRes has fields with the same
     * names, typed there as Long rather than Integer.
     */
    private Integer current;
    private String orderNo;
    private String status;
    private String unitiveCode;

    /**
     * The fastjson format attribute renders this Date as text in the given pattern. It is set per
     * field, so endTime carries its own copy.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    private Integer size;

    public PointExchangeRecordReq setCurrent(Integer current) {
        this.current = current;
        return this;
    }

    public PointExchangeRecordReq setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public PointExchangeRecordReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PointExchangeRecordReq setSize(Integer size) {
        this.size = size;
        return this;
    }

    public PointExchangeRecordReq setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public PointExchangeRecordReq setStatus(String status) {
        this.status = status;
        return this;
    }

    public PointExchangeRecordReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getSize() {
        return size;
    }
}
