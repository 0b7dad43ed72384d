package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.TransReportRes;
import lombok.Data;

import java.util.Date;

/**
 * TransReport请求类
 */
@Data
@API(value = "/pos/sale/transReport", type = TransReportRes.class)
@SignRequired
public class TransReportReq extends BaseReq {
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

    /**
     * 订单类型
     */
    private String orderType;
}
