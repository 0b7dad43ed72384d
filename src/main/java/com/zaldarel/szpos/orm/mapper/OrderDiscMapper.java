package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderDiscDB;

import java.util.Date;
import java.util.List;

/**
 * The two date-based deletes select orders in SAL_ORDER, so they must run before OrderMapper
 * deletes those orders. deleteByDeadLine adds SHIFT_STATUS = 'Y'; deleteByOrderDate does not.
 */
public interface OrderDiscMapper extends BaseMapper<OrderDiscDB> {

	/**
	 * 根据日期删除清算的优惠信息
	 * 
	 * @param deadLine
	 * @return
	 */
	@Delete("delete from sal_order_disc where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y')")
	int deleteByDeadLine(@Param("deadLine") Date deadLine);

	/**
	 * 根据订单日期删除清算的优惠信息
	 * 
	 * @param date
	 * @return
	 */
	@Delete("delete from SAL_ORDER_DISC where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S') ")
	int deleteByOrderDate(@Param("date") Date date);

	/**
	 * 根据订单流水号删除对应的优惠信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Delete("DELETE FROM SAL_ORDER_DISC WHERE ORDER_NO = #{orderNo}")
	Integer deleteByOrderNo(@Param("orderNo") String orderNo);
	
	/**
	 * 根据订单流水查询订单优惠信息
	 * 
	 * @param orderNo
	 * @return
	 */
	List<OrderDiscDB> getByOrderNo(@Param("orderNo") String orderNo,@Param("trainMode")boolean trainMode);
	
	/**
	 * 根据订单流水号和商品ID查询商品优惠信息
	 * 
	 * @param orderNo
	 * @param pluId
	 * @return
	 */
	List<OrderDiscDB> getByOrderNoAndPluId(@Param("orderNo") String orderNo, @Param("pluId") String pluId,@Param("lineNum")Integer lineNum,@Param("trainMode")boolean trainMode);
	
	public void updateOrderChange(OrderDiscDB orderDisc);
}
