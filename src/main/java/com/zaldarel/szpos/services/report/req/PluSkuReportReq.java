package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.PluSkuReportRes;
import lombok.Data;

import java.util.Date;

/**
 * PLU/SKU明细报表
 */
@Data
@API(value = "/pos/sale/pluSkuReport", type = PluSkuReportRes.class)
@SignRequired
public class PluSkuReportReq extends BaseReq {
    /**
     * 导购员ID
     */
    private String casherId;

    /**
     * PLU码
     */
    private String pluCode;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;
}
