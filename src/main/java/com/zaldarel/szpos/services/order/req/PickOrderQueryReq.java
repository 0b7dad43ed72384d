/*
 * Request body for a chain-store order lookup by a single order number. Lombok generates its
 * accessors, equals and hashCode, and @API pairs the pickOrderQuery path with PickOrderQueryRes.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.PickOrderQueryRes;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc 连锁b端订单查询
 **/
@EqualsAndHashCode(callSuper=false)
@Data
@API(value="/pos/sale/pickOrderQuery",type= PickOrderQueryRes.class)
@SignRequired
public class PickOrderQueryReq extends BaseReq {
    /**
     * This is the only field, and callSuper=false leaves BaseReq state out of equals and hashCode,
     * so two requests are equal whenever this value matches.
     */
    private String djOrderNo;
}
