/*
 * Response for a pick-up order query, carrying the OrderDB order, the accumulated order number and
 * its item-kind count, which is held as a String.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class PickOrderQueryRes extends BaseRes{

    /**
     * 订单对象
     */
    private OrderDB order;

    /**
     * 堆积订单号
     */
    private String djOrderNo;

    /**
     * 堆积订单品种数
     */
    private String count;
}
