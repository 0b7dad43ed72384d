package com.zaldarel.szpos.services.paysvc.umspay.req;

import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsPayQueryRes;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 基础查询
 */
@UmsAPI(value = "/query", type = UmsPayQueryRes.class)
@Data
@EqualsAndHashCode(callSuper = false)
public class UmsPayQueryReq extends UmsBaseReq {
    /**
     * 流水号
     */
    private String systemTraceNum;

    /**
     * 商户订单号
     */
    private String merchantOrderId;

    /**
     * 网联订单号
     */
    private String originalOrderId;

    /**
     * 网联交易时间
     */
    private String oriTransDate;
}
