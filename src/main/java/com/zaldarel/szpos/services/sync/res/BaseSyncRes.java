/*
 * Holds the sync window (start and end times) and the last serial number that each sync response
 * here extends, on top of BaseRes. fastjson writes both dates as "yyyy-MM-dd HH:mm:ss" text, and
 * each setter returns this so calls can be chained.
 */
package com.zaldarel.szpos.services.sync.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.Date;

/**
 * 基础同步响应
 */
public class BaseSyncRes extends BaseRes {

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime = null;
    private String lastSerialNo = null; // 最后一条流水记录ID
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime = null;

    /**
     * These setters return BaseSyncRes, not the subclass type, so in a chain started on a
     * subclass, that subclass's own setters can't follow this call without a cast.
     */
    public BaseSyncRes setEndTime(Date endTime){
        this.endTime = endTime;
        return this;
    }
    public BaseSyncRes setLastSerialNo(String lastSerialNo){
        this.lastSerialNo = lastSerialNo;
        return this;
    }
    public BaseSyncRes setStartTime(Date startTime){
        this.startTime = startTime;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getLastSerialNo() {
        return lastSerialNo;
    }
}
