package com.zaldarel.szpos.services.report.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.report.res.GuestMobileQueryRes;
import lombok.Data;

/**
 * 会员手机号查询
 */
@Data
@API(value = "/pos/sale/guestMobileQuery", type = GuestMobileQueryRes.class)
@SignRequired
public class GuestMobileQueryReq extends BaseReq {
    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 导购员Code
     */
    private String casherCode;

    /**
     * 原因
     */
    private String reason;
}
