/*
 * Carries the incremental-sync cursor that the sync requests share: the last serial number and the
 * last sync time, each set through a setter that returns the request for chaining.
 */
package com.zaldarel.szpos.services.sync.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.req.BaseReq;

import java.util.Date;

public class BaseSyncReq extends BaseReq {

    private String lastSerialNo;

    /**
     * Serialized by fastjson as a "yyyy-MM-dd HH:mm:ss" string, so any part of a second is
     * dropped.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date lastSyncedTime;

    public BaseSyncReq setLastSerialNo(String lastSerialNo) {
        this.lastSerialNo = lastSerialNo;
        return this;
    }

    public BaseSyncReq setLastSyncedTime(Date lastSyncedTime) {
        this.lastSyncedTime = lastSyncedTime;
        return this;
    }

    public Date getLastSyncedTime() {
        return this.lastSyncedTime;
    }

    public String getLastSerialNo() {
        return this.lastSerialNo;
    }
}
