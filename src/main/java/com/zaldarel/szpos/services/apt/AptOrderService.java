/*
 * Operations on pre-sale orders: create, page through, fetch one by id, pick up, refund and
 * transfer. Each one works on AptOrderVO and returns a result or list object.
 */
package com.zaldarel.szpos.services.apt;

import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;

public interface AptOrderService {

    /**
     * 保存预销售订单
     */
    SaveOrderResultVO generateAptOrder(AptOrderVO aptOrderVO);

    TransOrderVO getOrderPageList(OrderQueryVO orderQueryVO);

    AptOrderVO getAptOrderDetail(Long orderId);

    SaveOrderResultVO pickUpOrder(AptOrderVO aptOrderVO);

    /**
     * 退订
     */
    SaveOrderResultVO refundOrder(AptOrderVO aptOrderVO);

    /**
     * 转单
     */
    SaveOrderResultVO transferOrder(AptOrderVO aptOrderVO);

}
