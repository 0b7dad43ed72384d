/*
 * Holds the filters for a category report request (category ID, sales-assistant ID, level, and a
 * start-to-end time window). @API ties it to the path /pos/sale/classifyReport with
 * ClassifyReportRes as the response type, and @SignRequired marks it.
 */
package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.ClassifyReportRes;
import lombok.Data;

import java.util.Date;

@Data
@API(value = "/pos/sale/classifyReport", type = ClassifyReportRes.class)
@SignRequired
public class ClassifyReportReq extends BaseReq {
    /**
     * 分类ID
     */
    private String clsId;

    /**
     * 导购员ID
     */
    private String casherId;

    /**
     * 级别
     */
    private String level;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;
}
