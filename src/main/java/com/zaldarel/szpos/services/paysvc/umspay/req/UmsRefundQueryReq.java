/*
 * Refund-query request, bound through @UmsAPI to the /query-refund path, with UmsRefundQueryRes as
 * its response type.
 */
package com.zaldarel.szpos.services.paysvc.umspay.req;

import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRefundQueryRes;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@UmsAPI(value = "/query-refund", type = UmsRefundQueryRes.class)
@EqualsAndHashCode(callSuper = false)
public class UmsRefundQueryReq extends UmsBaseReq {
    /**
     * 退款请求号
     */
    private String refundRequestId;

    /**
     * 商户订单号
     */
    private String merchantOrderId;

    /**
     * 原交易平台号
     */
    private String originalOrderId;

    /**
     * 原网联交易时间
     */
    private String oriTransDate;

    /**
     * 微信支付宝原支付完成时间
     */
    private String payTransDate;

}
