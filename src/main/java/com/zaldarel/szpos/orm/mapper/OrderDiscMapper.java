/*
 * Reads, deletes and updates the per-line discount rows of an order in sal_order_disc, keyed by
 * order_no. The read queries take trainMode and switch to sal_order_disc_train when it is true,
 * while every delete and the update act only on sal_order_disc. The two date-based deletes find
 * their orders through a subquery on SAL_ORDER, so they must run before those orders are deleted.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderDiscDB;

import java.util.Date;
import java.util.List;

/**
 * deleteByDeadLine also requires SHIFT_STATUS = 'Y', so for the same date it removes a subset of
 * what deleteByOrderDate removes. getByOrderNo sorts by page_num, line_num and then disc_idx.
 * getByOrderNoAndPluId drops the line_num filter when lineNum is null and returns that plu's
 * discounts across all lines. Example: orderNo 'A1', pluId 'P9', lineNum null and trainMode false
 * reads the sal_order_disc rows for A1 and P9, ordered by disc_idx.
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
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_disc_train</when><otherwise>sal_order_disc</otherwise></choose> WHERE " +
	        "order_no = #{orderNo} ORDER BY page_num, line_num, disc_idx</script>")
	List<OrderDiscDB> getByOrderNo(@Param("orderNo") String orderNo,@Param("trainMode")boolean trainMode);
	
	/**
	 * 根据订单流水号和商品ID查询商品优惠信息
	 * 
	 * @param orderNo
	 * @param pluId
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_disc_train</when><otherwise>sal_order_disc</otherwise></choose> WHERE " +
	        "order_no = #{orderNo} AND plu_id = #{pluId}<if test=\"lineNum != null\"> AND line_num = " +
	        "#{lineNum}</if> ORDER BY disc_idx</script>")
	List<OrderDiscDB> getByOrderNoAndPluId(@Param("orderNo") String orderNo, @Param("pluId") String pluId,@Param("lineNum")Integer lineNum,@Param("trainMode")boolean trainMode);
	
	/**
	 * Updates the one discount row located by order_no, line_num and disc_idx together; page_num
	 * is not part of the key. Only non-null fields are written. orderNo, lineNum and discIdx are
	 * also in the SET list and are rewritten with their own values. A null in any of these three
	 * makes the WHERE match no row.
	 */
	@Update("<script>UPDATE sal_order_disc <set><if test=\"orderNo != null\">order_no = #{orderNo},</if><if " +
	        "test=\"pageNum != null\">page_num = #{pageNum},</if><if test=\"lineNum != null\">line_num = " +
	        "#{lineNum},</if><if test=\"discIdx != null\">disc_idx = #{discIdx},</if><if test=\"pluId != " +
	        "null\">plu_id = #{pluId},</if><if test=\"pluCode != null\">plu_code = #{pluCode},</if><if " +
	        "test=\"barCode != null\">bar_code = #{barCode},</if><if test=\"pluName != null\">plu_name = " +
	        "#{pluName},</if><if test=\"time != null\">time = #{time},</if><if test=\"pluType != null\">plu_type " +
	        "= #{pluType},</if><if test=\"discType != null\">disc_type = #{discType},</if><if test=\"discBillNo " +
	        "!= null\">disc_bill_no = #{discBillNo},</if><if test=\"discFee != null\">disc_fee = " +
	        "#{discFee},</if><if test=\"discQty != null\">disc_qty = #{discQty},</if><if test=\"remark != " +
	        "null\">remark = #{remark},</if><if test=\"pdextInfo != null\">pdext_info = #{pdextInfo},</if></set> " +
	        "WHERE order_no = #{orderNo} AND line_num = #{lineNum} AND disc_idx = #{discIdx}</script>")
	public void updateOrderChange(OrderDiscDB orderDisc);
}
