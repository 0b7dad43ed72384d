/*
 * Signed sync request for "/data/syncMulbar" returning SyncMulbarRes; on top of the inherited
 * cursor it carries an end time plus idx and size values, each set through a chained setter.
 */
package com.zaldarel.szpos.services.sync.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncMulbarRes;

import java.util.Date;

@API(value = "/data/syncMulbar", type = SyncMulbarRes.class)
@SignRequired
public class SyncMulbarReq extends BaseSyncReq {

    /**
     * Formatted like lastSyncedTime. Call these subclass setters before the inherited ones,
     * because the base setters return BaseSyncReq and the chain then loses this type.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    private Integer idx;
    private Integer size;


    public SyncMulbarReq setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public SyncMulbarReq setIdx(Integer idx) {
        this.idx = idx;
        return this;
    }

    public SyncMulbarReq setSize(Integer size) {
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
