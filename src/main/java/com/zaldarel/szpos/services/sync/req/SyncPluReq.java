/*
 * Signed sync request posted to "/data/syncGtPlu" and answered with SyncPluRes; besides the
 * inherited cursor it sends an end time plus idx and size values, each set through a chained
 * setter.
 */
package com.zaldarel.szpos.services.sync.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncPluRes;

import java.util.Date;

@API(value = "/data/syncGtPlu", type = SyncPluRes.class)
@SignRequired
public class SyncPluReq extends BaseSyncReq {

    /**
     * Formatted as "yyyy-MM-dd HH:mm:ss". Chain these setters before the inherited ones, since the
     * base setters return BaseSyncReq and drop this type.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    private Integer idx;
    private Integer size;


    public SyncPluReq setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public SyncPluReq setIdx(Integer idx) {
        this.idx = idx;
        return this;
    }

    public SyncPluReq setSize(Integer size) {
        this.size = size;
        return this;
    }

    public Integer getIdx() {
        return this.idx;
    }

    public Integer getSize() {
        return this.size;
    }

    public Date getEndTime() {
        return this.endTime;
    }

}
