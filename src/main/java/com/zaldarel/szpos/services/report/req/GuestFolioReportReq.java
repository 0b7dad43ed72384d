package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.GuestFolioReportRes;
import lombok.Data;

import java.util.Date;

/**
 * 账单时间段报表
 */
@Data
@API(value = "/pos/sale/guestFolioReport", type = GuestFolioReportRes.class)
@SignRequired
public class GuestFolioReportReq extends BaseReq {

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;
}
