/*
 * Signed request for the hisOrderByPay path, which looks up order details from one payment serial
 * number; @API names SalOrderByPaySeqRes as the reply type.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.SalOrderByPaySeqRes;

/**
 *@desc 根据支付流水号，获取订单信息
 **/
@API(value = "/pos/sale/hisOrderByPay",type = SalOrderByPaySeqRes.class)
@SignRequired
public class SalOrderByPaySeqReq extends BaseReq {
    /**
     *支付流水号
     */
    private String paySeq;

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public String getPaySeq() {
        return paySeq;
    }

    /**
     * As the only constructor, this removes the implicit no-arg one, so every instance starts with
     * the serial given here, with null stored unchanged.
     */
    public SalOrderByPaySeqReq(String paySeq) {
        this.paySeq = paySeq;
    }
}
