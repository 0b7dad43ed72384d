/*
 * Contract for Vas orders: saving, fetching local or remote orders, paged listing, reporting and
 * purging, plus pay records, latest orders and the Vas item list. The paged listing is the only
 * method declared to throw ParseException.
 */
package com.zaldarel.szpos.services.order;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.data.vo.VasItemVO;

import java.text.ParseException;
import java.util.List;

public interface VasOrderService {

    /**
     * 保存销售单
     *
     * @param vasOrderVo
     */
    SaveOrderResultVO saveOrder(OrderVO vasOrderVo);

    /**
     * Looks an order up by its number together with the POS number.
     */
    OrderVO getOrder(String orderNo, String posNo);

    /**
     * 获取订单列表
     */
    TransOrderVO getOrderList(OrderQueryVO queryVO) throws ParseException;

    Boolean deleteOrder(String orderNo);

    /**
     * 上报订单信息
     */
    void reportOrder(int limit);

    /**
     * @param days 保留多少天的历史订单数据
     */
    void deleteLongHisOrder(int days);

    /**
     * Counts orders still waiting for reportOrder. That method takes a batch limit, while
     * deleteLongHisOrder takes the number of days to keep.
     */
    int getNotReportOrderCount();

    /**
     * 获取此订单的所有的pay
     *
     * @param orderNo
     */
    List<OrderPayVO> getOrderPayList(String orderNo);

    /**
     * 获取最新的订单
     *
     * @param LatestSize
     */
    List<OrderVO> getLatestOrder(int LatestSize);

    /**
     * 获取线上订单
     *
     * @param orderNo
     */
    OrderVO getRemoteOrder(String orderNo);

    /**
     * 获取增项列表
     */
    List<VasItemVO> getVasItemList();
}
