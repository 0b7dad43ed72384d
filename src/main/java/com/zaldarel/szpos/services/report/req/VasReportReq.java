package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.VasReportRes;
import lombok.Data;

import java.util.Date;

/**
 * 增值服务报表
 */
@Data
@API(value = "/pos/sale/vasReport", type = VasReportRes.class)
@SignRequired
public class VasReportReq extends BaseReq {
    /**
     * 导购员ID
     */
    private String casherId;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;
}
