/*
 * Deletes and reads discount rows for orders in sal_order_disc_train by order_no. getByOrderNo has
 * a single argument without @Param, which binds to #{orderNo} directly. Unlike OrderDiscMapper,
 * its rows come back without an ORDER BY.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderDiscTrainDB;

import java.util.List;

public interface OrderDiscTrainMapper extends BaseMapper<OrderDiscTrainDB>{

	@Delete("DELETE FROM sal_order_disc_train WHERE ORDER_NO = #{orderNo}")
	Integer deleteByOrderNo(@Param("orderNo") String orderNo);
	
	@Select("SELECT * FROM sal_order_disc_train WHERE ORDER_NO = #{orderNo}")
	List<OrderDiscTrainDB> getByOrderNo(String orderNo);
}
