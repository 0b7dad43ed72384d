package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.OrderPayQueryRes;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc 订单支付状态查询
 **/
@EqualsAndHashCode(callSuper=false)
@Data
@API(value="/pos/sale/orderPayQuery",type= OrderPayQueryRes.class)
@SignRequired
public class OrderPayQueryReq extends BaseReq{
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 支付流水号
     */
    private String paySeq;
    /**
     * 支付请求类型
     */
    private String payReq;
    /**
     *支付方式编码
     */
    private String payCode;
    /**
     *交易类型
     */
    private String transType;
    /**
     *是否跨店操作，默认为false
     */
    private boolean acrossStore;
}
