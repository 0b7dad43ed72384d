package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;

import java.util.Date;
import java.util.List;

/**
 * 订单商品表(sal_order_plusku)-ORM层接口
 *
 * 
 */
public interface OrderPluSkuMapper extends BaseMapper<OrderPluSkuDB> {

    /**
     * Purges item rows of orders sold strictly before deadLine whose STATUS, WZT_STATUS are 'S'
     * and SHIFT_STATUS is 'Y'; orders at deadLine stay.
     */
    @Delete("delete from sal_order_plusku where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y')")
    public int deleteByDeadLine(@Param("deadLine") Date deadLine);

    /**
     * Same purge as deleteByDeadLine but without the SHIFT_STATUS check, so orders with any shift
     * status lose their items too.
     */
    @Delete("delete from sal_order_plusku where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{date} AND STATUS = 'S' AND WZT_STATUS = 'S') ")
    public int deleteByOrderDate(@Param("date") Date lastSaleDate);

    @Delete("DELETE FROM sal_order_plusku WHERE ORDER_NO = #{orderNo}")
    public Integer deleteByOrderNo(@Param("orderNo") String orderNo);

    public List<OrderPluSkuDB> getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

    public List<OrderPluSkuDB> getBySourceOrderNo(@Param("sourceOrderNo") String sourceOrderNo);

    public void updateOrderChange(OrderPluSkuDB orderPluSku);
}
