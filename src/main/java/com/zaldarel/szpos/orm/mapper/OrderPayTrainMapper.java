/*
 * Reads and deletes the payment rows of one training order in sal_order_pay_train by order number,
 * on top of the generic operations inherited from BaseMapper.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderPayTrainDB;

import java.util.List;

/**
 * 训练订单支付方式表(sal_order_pay_train)-ORM层接口
 * 
 */
public interface OrderPayTrainMapper extends BaseMapper<OrderPayTrainDB> {

    /**
     * Returns the number of rows removed, so 0 for an order number with no payment rows.
     */
    @Delete("DELETE FROM sal_order_pay_train WHERE ORDER_NO = #{orderNo}")
    public Integer deleteByOrderNo(@Param("orderNo") String orderNo);

    @Select("SELECT * FROM sal_order_pay_train WHERE ORDER_NO = #{orderNo}")
    public List<OrderPayTrainDB> getByOrderNo(String orderNo);
}
