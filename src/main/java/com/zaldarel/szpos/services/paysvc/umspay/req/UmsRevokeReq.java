/*
 * Holds the fields of a payment void request, tagged by UmsAPI with "/voidpayment" and
 * UmsRevokeRes.
 */
package com.zaldarel.szpos.services.paysvc.umspay.req;

import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRevokeRes;

import lombok.Data;

/**
 * 支付撤销
 */
@Data
@UmsAPI(type = UmsRevokeRes.class, value = "/voidpayment")
public class UmsRevokeReq extends UmsBaseReq{

    /**
     * Unlike the refund request, this request has no amount field.
     */
    private String systemTraceNum;
    // 商户订单号
    private String merchantOrderId;
    // 原交易订单号
    private String originalOrderId;
    // 订单备注信息，商户填写
    private String merchantRemark;
    // 是否启用交叉退款校验
    private Boolean limitCrossDevice;
    // 商品的标识码
    private String bizIdentifier;

}
