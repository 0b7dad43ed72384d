/*
 * Request for summarized recharge orders between two dates for an order source; @API pairs it with
 * RechargeSummaryRes, and setters return this for chaining.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@API(value = "recharge_order_summary", type = RechargeSummaryRes.class)
public class RechargeSummaryReq extends BaseReq {
    /**
     * Both dates use the yyyy-MM-dd format, so time of day is dropped.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;
    private String orderSrc;

}
