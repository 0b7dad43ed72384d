/*
 * Reads, deletes and updates the payment lines of orders in sal_order_pay, indexed by pay_idx
 * within an order_no. Lookups by payment references take a single row through LIMIT 1.
 * getByCondition also joins sal_order so it can filter on trans_type. Only getByOrderNo honours
 * trainMode, switching to sal_order_pay_train; every other statement uses sal_order_pay. The
 * date-based deletes choose their orders through SAL_ORDER and must run before those orders are
 * deleted.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;

import java.util.Date;
import java.util.List;

/**
 * getByCondition adds one filter for each non-null, non-empty value among condition's orderNo,
 * payCode, payReq, paySeq and payCard, and one for transType, then returns the match with the
 * highest pay_id; with nothing set, it returns the newest payment overall. sumPayMode counts
 * payment lines, not orders: an order paid 30 by one pay_code and 70 by another adds 1 to each
 * code's sale_count. updateOrderChange writes only non-null fields to the row matching both
 * order_no and pay_idx.
 */
public interface OrderPayMapper extends BaseMapper<OrderPayDB> {

	/**
	 * 根据日期删除清算的支付信息
	 * 
	 * @param deadLine
	 * @return
	 */
	@Delete("delete from sal_order_pay where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y')")
	int deleteByDeadLine(@Param("deadLine") Date deadLine);

	/**
	 * 根据订单日期删除清算的支付信息
	 * 
	 * @param date
	 * @return
	 */
	@Delete("delete from SAL_ORDER_PAY where order_no in (SELECT ORDER_NO FROM SAL_ORDER WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S') ")
	int deleteByOrderDate(@Param("date") Date date);

	/**
	 * 根据订单流水号删除对应的支付信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Delete("DELETE FROM SAL_ORDER_PAY WHERE ORDER_NO = #{orderNo}")
	Integer deleteByOrderNo(@Param("orderNo") String orderNo);

	/**
	 * 根据输入条件，查询订单支付信息
	 * 
	 * @param orderPayDB
	 * @return
	 */
	@Select("<script>SELECT p.* FROM sal_order_pay p INNER JOIN sal_order o ON o.order_no = p.order_no " +
	        "<where><if test=\"condition.orderNo != null and condition.orderNo != ''\">AND p.order_no = " +
	        "#{condition.orderNo}</if><if test=\"condition.payCode != null and condition.payCode != ''\">AND " +
	        "p.pay_code = #{condition.payCode}</if><if test=\"condition.payReq != null and condition.payReq != " +
	        "''\">AND p.pay_req = #{condition.payReq}</if><if test=\"condition.paySeq != null and " +
	        "condition.paySeq != ''\">AND p.pay_seq = #{condition.paySeq}</if><if test=\"condition.payCard != " +
	        "null and condition.payCard != ''\">AND p.pay_card = #{condition.payCard}</if><if test=\"transType " +
	        "!= null and transType != ''\">AND o.trans_type = #{transType}</if></where> ORDER BY p.pay_id DESC " +
	        "LIMIT 1</script>")
	public OrderPayDB getByCondition(@Param("condition") OrderPayDB orderPayDB, @Param("transType") String transType);

	/**
	 * 根据订单流水号，查询订单支付信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_pay_train</when><otherwise>sal_order_pay</otherwise></choose> WHERE " +
	        "order_no = #{orderNo} ORDER BY pay_idx</script>")
	public List<OrderPayDB> getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

	/**
	 * 根据订单流水号，付款卡号获取对应的支付信息
	 * 
	 * @param orderNo
	 * @param payCard
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER_PAY WHERE ORDER_NO = #{orderNo} AND PAY_CARD = #{payCard} limit 1")
	OrderPayDB getByOrderNoAndPayCard(@Param("orderNo") String orderNo, @Param("payCard") String payCard);

	/**
	 * 根据订单流水号和支付请求索引号，支付类型查询支付信息
	 * 
	 * @param orderNo
	 * @param payReq
	 * @param payCode
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER_PAY WHERE ORDER_NO = #{orderNo} AND PAY_SEQ = #{payReq} AND PAY_CODE = #{payCode} limit 1")
	OrderPayDB getByOrderNoAndPayReq(@Param("orderNo") String orderNo, @Param("payReq") String payReq,
			@Param("payCode") String payCode);

	/**
	 * 根据订单流水号和支付请求索引号查询结果
	 * 
	 * @param orderNo
	 * @param paySeq
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER_PAY WHERE ORDER_NO = #{orderNo} AND PAY_SEQ = #{paySeq} limit 1")
	OrderPayDB getByOrderNoAndPaySeq(@Param("orderNo") String orderNo, @Param("paySeq") String paySeq);

	/**
	 * 根据支付类型和索引号获取对应的支付信息
	 * 
	 * @param payCode
	 * @param paySeq
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER_PAY WHERE PAY_CODE = #{payCode} AND PAY_SEQ = #{paySeq} limit 1")
	OrderPayDB getByPayCodeAndPaySeq(@Param("payCode") String payCode, @Param("paySeq") String paySeq);

	/**
	 * 根据订单流水号和支付请求索引查询结果数量
	 * 
	 * @param orderNo
	 * @param payReq
	 * @return
	 */
	@Select("SELECT COUNT(1) FROM SAL_ORDER_PAY WHERE ORDER_NO = #{orderNo} AND PAY_SEQ = #{payReq}")
	int getCountByOrderNoAndPayReq(@Param("orderNo") String orderNo, @Param("payReq") String payReq);

	/**
	 * 按支付方式统计指定时间段内的支付金额
	 * 
	 * @return
	 */
	@Select("<script>SELECT p.pay_code AS report_code, MAX(p.pay_name) AS report_name, COUNT(1) AS sale_count, " +
	        "SUM(p.total_fee) AS total_fee, SUM(p.pay_fee) AS pay_fee, SUM(p.disc_fee) AS disc_fee, " +
	        "SUM(p.actual_fee) AS actual_fee FROM sal_order_pay p INNER JOIN sal_order o ON o.order_no = " +
	        "p.order_no WHERE o.status = 'S' AND o.sale_time &gt;= #{startTime} AND o.sale_time &lt;= " +
	        "#{endTime}<if test=\"casherId != null and casherId != ''\"> AND o.casher_id = #{casherId}</if> " +
	        "GROUP BY p.pay_code ORDER BY p.pay_code</script>")
	List<ReportItemVO> sumPayMode(@Param("startTime") Date startTime, @Param("endTime") Date endTime,@Param("casherId") String casherId);

	/**
	 * 更新订单支付表
	 */
	@Update("<script>UPDATE sal_order_pay <set><if test=\"payIdx != null\">pay_idx = #{payIdx},</if><if " +
	        "test=\"payCode != null\">pay_code = #{payCode},</if><if test=\"payName != null\">pay_name = " +
	        "#{payName},</if><if test=\"erpCode != null\">erp_code = #{erpCode},</if><if test=\"erpName != " +
	        "null\">erp_name = #{erpName},</if><if test=\"chanCode != null\">chan_code = #{chanCode},</if><if " +
	        "test=\"chanName != null\">chan_name = #{chanName},</if><if test=\"payReq != null\">pay_req = " +
	        "#{payReq},</if><if test=\"paySeq != null\">pay_seq = #{paySeq},</if><if test=\"payFee != " +
	        "null\">pay_fee = #{payFee},</if><if test=\"totalFee != null\">total_fee = #{totalFee},</if><if " +
	        "test=\"discFee != null\">disc_fee = #{discFee},</if><if test=\"chgFee != null\">chg_fee = " +
	        "#{chgFee},</if><if test=\"actualFee != null\">actual_fee = #{actualFee},</if><if test=\"payTime != " +
	        "null\">pay_time = #{payTime},</if><if test=\"receipt != null\">receipt = #{receipt},</if><if " +
	        "test=\"remark != null\">remark = #{remark},</if><if test=\"json != null\">json = #{json},</if><if " +
	        "test=\"prePayFee != null\">pre_pay_fee = #{prePayFee},</if><if test=\"preActualFee != " +
	        "null\">pre_actual_fee = #{preActualFee},</if><if test=\"payCard != null\">pay_card = " +
	        "#{payCard},</if></set> WHERE order_no = #{orderNo} AND pay_idx = #{payIdx}</script>")
	public void updateOrderChange(OrderPayDB orderPayDB);
}
