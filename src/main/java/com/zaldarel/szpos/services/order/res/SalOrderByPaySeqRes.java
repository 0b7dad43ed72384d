/*
 * Response carrying one OrderDB order, with its accessors supplied by Lombok @Data.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class SalOrderByPaySeqRes extends BaseRes{

    /**
     * 订单对象
     */
    private OrderDB order;

}
