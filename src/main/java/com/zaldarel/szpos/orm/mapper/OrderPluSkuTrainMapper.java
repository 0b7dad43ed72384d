/*
 * Reads and deletes the goods lines of one training order in sal_order_plusku_train by order
 * number, alongside the generic operations of BaseMapper.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderPluSkuTrainDB;

import java.util.List;

/**
 * 训练订单商品表(sal_order_plusku_train)-ORM层接口
 * 
 */
public interface OrderPluSkuTrainMapper extends BaseMapper<OrderPluSkuTrainDB> {

    /**
     * Returns how many lines were removed, 0 for an order number with no lines.
     */
    @Delete("DELETE FROM sal_order_plusku_train WHERE ORDER_NO = #{orderNo}")
    public Integer deleteByOrderNo(@Param("orderNo") String orderNo);

    /**
     * Unlike OrderPluSkuMapper.getByOrderNo, this query has no ORDER BY, so the line order is not
     * fixed.
     */
    @Select("SELECT * FROM sal_order_plusku_train WHERE ORDER_NO = #{orderNo}")
    public List<OrderPluSkuTrainDB> getByOrderNo(@Param("orderNo") String orderNo);
}
