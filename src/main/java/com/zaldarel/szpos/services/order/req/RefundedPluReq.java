/*
 * Signed request asking the refundedPlu path for goods already refunded against one original
 * order; it carries only that order number, and @API names RefundedPluRes as the reply type.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.RefundedPluRes;

/**
 * 根据原始订单号查询已退商品
 */
@API(value = "/pos/sale/refundedPlu",type = RefundedPluRes.class)
@SignRequired
public class RefundedPluReq extends BaseReq {
    /**
     * 原始订单号
     */
    private String sourceOrderNo;

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }
}
