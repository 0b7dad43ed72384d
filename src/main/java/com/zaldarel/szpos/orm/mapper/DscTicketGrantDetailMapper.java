/*
 * Deletes and reads dsc_ticket_grant_detail rows, which are tied to sales orders by order_no. The
 * two date-based deletes choose their orders through a subquery on SAL_ORDER. They therefore have
 * to run before the matching SAL_ORDER rows are deleted; if the orders are gone first, the
 * subquery finds nothing and these detail rows stay in the table.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;

import java.util.Date;
import java.util.List;

/**
 * deleteByDeadLine uses every condition of deleteByOrderDate plus SHIFT_STATUS = 'Y', so for the
 * same date it removes a subset of the rows deleteByOrderDate would remove. getCountByOrderNo
 * returns 0 when no row matches, because count(1) without GROUP BY always yields exactly one row.
 */
public interface DscTicketGrantDetailMapper extends BaseMapper<DscTicketGrantDetailDB>,
		DeleteMapper<DscTicketGrantDetailDB> {

	/**
	 * 根据日期删除清算的券传送单信息
	 * 
	 * @param deadLine
	 * @return
	 */
	@Delete("delete from dsc_ticket_grant_detail where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y')")
	int deleteByDeadLine(@Param("deadLine") Date deadLine);

	/**
	 * 根据订单日期删除清算的券传送单信息
	 * 
	 * @param date
	 * @return
	 */
	@Delete("delete from dsc_ticket_grant_detail where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{date} AND STATUS = 'S' AND WZT_STATUS = 'S' ) ")
	int deleteByOrderDate(@Param("date") Date date);

	/**
	 * 根据订单流水号，删除对应的券传销信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Delete("delete from dsc_ticket_grant_detail where order_no = #{orderNo}")
	int deleteByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * 根据订单流水号查询记录数
	 * 
	 * @param orderNo
	 * @return
	 */
	@Select("select count(1) from dsc_ticket_grant_detail where order_no = #{orderNo}")
	int getCountByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * 根据订单流水号查询对应的券传销信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Select("select * from dsc_ticket_grant_detail where order_no = #{orderNo}")
	List<DscTicketGrantDetailDB> getListByOrderNo(@Param("orderNo") String orderNo);
}
