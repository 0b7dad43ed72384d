/*
 * Response carrying one OrderPayDB record next to the inherited BaseRes fields, with accessors
 * generated by Lombok @Data.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class OrderPayQueryRes extends BaseRes{

    /**
     * 订单对象
     */
    private OrderPayDB orderPay;

}
