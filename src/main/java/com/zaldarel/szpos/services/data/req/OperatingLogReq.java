/*
 * Signed request to devOprLog that batches operation log entries with a running count; addlog
 * appends one entry and keeps the count in step with the list.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.data.vo.OperatingLogVo;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.OperatingLogRes;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@API(type = OperatingLogRes.class, value = "/pos/biz/devOprLog")
@SignRequired
public class OperatingLogReq extends BaseReq {
    private List<OperatingLogVo> logList;
    private AtomicInteger logCount;

    public void setLogCount(AtomicInteger logCount) {
        this.logCount = logCount;
    }

    public void setLogList(List<OperatingLogVo> logList) {
        this.logList = logList;
    }

    public List<OperatingLogVo> getLogList() {
        return logList;
    }

    public AtomicInteger getLogCount() {
        return logCount;
    }

    /**
     * On the first call it creates the list via Lists.newList(10) and a zero counter together, so
     * both start empty. Each call then adds one entry and bumps the count; for example, three
     * addlog calls on a fresh request leave three entries and a count of 3.
     */
    public OperatingLogReq addlog(OperatingLogVo vo){
        if (logList == null) {
            logList = Lists.newList(10);
            logCount =  new AtomicInteger(0);
        }
        logList.add(vo);
        logCount.incrementAndGet();
        return this;
    }
}
