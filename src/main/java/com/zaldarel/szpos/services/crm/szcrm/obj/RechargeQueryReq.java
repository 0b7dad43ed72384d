/*
 * Paged recharge order query: the filters narrow the rows, while current and size pick the page.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 充值记录分页查询；收银员与卡面号条件由华信（hxtx）查询使用
 */
@API(type = RechargeQueryRes.class, value = "query_recharge_order_list")
@Data
@Accessors(chain = true)
public class RechargeQueryReq extends BaseReq {
    /**
     * Both dates are sent as text in this pattern; for example, a quarter past two in the
     * afternoon appears as 14:15:00 after the date part.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    private String orderSrc;
    private String dimParam;
    private String casherCode;
    private String cardFaceNo;
    private Integer current;
    private Integer size;
}
