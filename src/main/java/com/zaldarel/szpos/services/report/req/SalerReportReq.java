package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.SalerReportRes;
import lombok.Data;

import java.util.Date;

/**
 * 导购员报表
 */
@Data
@API(value = "/pos/sale/salerReport", type = SalerReportRes.class)
@SignRequired
public class SalerReportReq extends BaseReq {

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;
}
