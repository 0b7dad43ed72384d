/*
 * Queries sal_order, which the discount, payment and ticket tables reference through order_no.
 * Batch readers select orders by status columns: WZT_STATUS in getForReport, WJF_STATUS in
 * getForPoint and WFT_STATUS in getForShare. updateByOrderZTStatus, updateOrderJfStatus and
 * updateOrderFtStatus set those same columns. Single-order lookups take trainMode and then read
 * the *_train tables. The report sums join sal_order with sal_order_plusku, sal_order_pay or
 * bas_saler over a time window inclusive at both ends, and count only orders with status 'S'.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.orm.db.OrderDB;

import java.util.Date;
import java.util.List;

/**
 * Child rows in sal_order_disc, sal_order_pay and dsc_ticket_grant_detail are deleted through
 * subqueries on SAL_ORDER using the same conditions as deleteByDeadLine and deleteByDate, so those
 * deletes must run before the orders go. getForReport and getForClear always read from offset 0,
 * so each batch must be marked or removed before the next call. Example for sumTrans: sales of 50
 * and 30 plus one 'R' order of 20 give actual_fee 80, refund_fee 20, sale_count 2 and refund_count
 * 1. IFNULL turns an empty window into zeros.
 */
public interface OrderMapper extends BaseMapper<OrderDB> {

	/**
	 * 根据日期删除订单信息
	 * 
	 * @param date
	 * @return
	 */
	@Delete("DELETE FROM SAL_ORDER WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S'")
	int deleteByDate(@Param("date") Date date);

	/**
	 * 根据日期删除清算过的订单信息
	 * 
	 * @param deadLine
	 * @return
	 */
	@Delete("DELETE FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y'")
	int deleteByDeadLine(@Param("deadLine") Date deadLine);

	/**
	 * 根据订单流水号删除订单数据
	 * 
	 * @param orderNo
	 * @return
	 */
	@Delete("DELETE FROM SAL_ORDER WHERE ORDER_NO = #{orderNo}")
	int deleteByOrderNo(@Param("orderNo") String orderNo);
	
	/**
	 * 根据数量上限获取订单
	 * 
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_train</when><otherwise>sal_order</otherwise></choose> ORDER BY " +
	        "order_id DESC LIMIT #{limit}</script>")
	public List<OrderDB> getByLimit(@Param("limit") int limit ,@Param("trainMode")boolean trainMode);

	/**
	 * 获取截止日期前已清算且已上传的订单
	 * 
	 * @param deadLine
	 * @param batchSize
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y'  LIMIT #{batchSize} OFFSET 0")
	List<OrderDB> getForClear(@Param("deadLine") Date deadLine, @Param("batchSize") int batchSize);

	/**
	 * @param deadLine
	 * @return
	 */
	@Select("SELECT count(1) FROM SAL_ORDER WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S'")
	int getForCount(@Param("deadLine") Date deadLine);

	/**
	 * 根据订单状态和点数同步状态获取订单
	 * 
	 * @param batchSize
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER WHERE STATUS = 'S' AND WJF_STATUS = 'T' LIMIT #{batchSize} OFFSET 0")
	List<OrderDB> getForPoint(@Param("batchSize") int batchSize);

	/**
	 * 根据订单状态和日志上传状态获取订单
	 * 
	 * @param batchSize
	 * @param dateTime
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER WHERE SALE_TIME <= #{dateTime} AND STATUS = 'S' AND WZT_STATUS != 'S'  LIMIT #{batchSize} OFFSET 0")
	List<OrderDB> getForReport(@Param("batchSize") int batchSize,@Param("dateTime") Date dateTime);

	/**
	 * 根据日志上传状态获取订单数据总数
	 * 
	 * @return
	 */
	@Select("SELECT COUNT(1) FROM SAL_ORDER WHERE WZT_STATUS != 'S'")
	int getForReportCount();

	/**
	 * 根据订单状态和数据处理状态获取订单
	 * 
	 * @param batchSize
	 * @return
	 */
	@Select("SELECT * FROM SAL_ORDER WHERE STATUS = 'S' AND WFT_STATUS != 'S' LIMIT #{batchSize} OFFSET 0")
	List<OrderDB> getForShare(@Param("batchSize") int batchSize);

	/**
	 * 获取最后一笔完成的单据交易数据
	 * 
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_train</when><otherwise>sal_order</otherwise></choose> ORDER BY " +
	        "order_id DESC LIMIT 1</script>")
	OrderDB getLastOrder(@Param("trainMode") boolean trainMode);

	/**
	 * 根据订单流水号获取订单信息
	 * 
	 * @param orderNo
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_train</when><otherwise>sal_order</otherwise></choose> WHERE order_no = " +
	        "#{orderNo} LIMIT 1</script>")
	public OrderDB getOneByOrderNo(@Param("orderNo") String orderNo,@Param("trainMode") boolean trainMode);

	/**
	 * 根据清算索引号获取订单
	 * 
	 * @param paySeq
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_train</when><otherwise>sal_order</otherwise></choose> WHERE order_no " +
	        "IN (SELECT order_no FROM <choose><when " +
	        "test=\"trainMode\">sal_order_pay_train</when><otherwise>sal_order_pay</otherwise></choose> WHERE " +
	        "pay_seq = #{paySeq}) ORDER BY order_id DESC LIMIT 1</script>")
	public OrderDB getOneByPaySeq(@Param("paySeq") String paySeq,@Param("trainMode") Boolean trainMode);

	/**
	 * 根据输入条件，分页查询订单列表
	 * 
	 * @param page
	 * @param orderDB
	 * @return
	 */
	@Select("<script>SELECT * FROM <choose><when " +
	        "test=\"trainMode\">sal_order_train</when><otherwise>sal_order</otherwise></choose> <where><if " +
	        "test=\"orderDB != null\"><if test=\"orderDB.orderNo != null and orderDB.orderNo != ''\">AND " +
	        "order_no LIKE '%' || #{orderDB.orderNo} || '%'</if><if test=\"orderDB.vipCard != null and " +
	        "orderDB.vipCard != ''\">AND vip_card = #{orderDB.vipCard}</if><if test=\"orderDB.casherId != null " +
	        "and orderDB.casherId != ''\">AND casher_id = #{orderDB.casherId}</if><if test=\"orderDB.startDate " +
	        "!= null\">AND sale_time &gt;= #{orderDB.startDate}</if><if test=\"orderDB.endDate != null\">AND " +
	        "sale_time &lt;= #{orderDB.endDate}</if></if><if test=\"pluCode != null and pluCode != ''\">AND " +
	        "order_no IN (SELECT order_no FROM <choose><when " +
	        "test=\"trainMode\">sal_order_plusku_train</when><otherwise>sal_order_plusku</otherwise></choose> " +
	        "WHERE plu_id = #{pluCode} OR plu_code = #{pluCode})</if></where> ORDER BY sale_time DESC</script>")
	public Page<OrderDB> getOrderList(Page<OrderDB> page, @Param("orderDB") OrderDB orderDB,
			@Param("pluCode") String pluCode,@Param("trainMode")boolean trainMode);

	/**
	 * 根据输入条件，查询订单列表
	 * 
	 * @return
	 */
	public List<OrderDB> getOrderList(@Param("orderDB") OrderDB orderDB,@Param("trainMode") boolean trainMode);

	/**
	 * 查询上次清算时间之后的交易总单数（包含退货单）
	 * 
	 * @return
	 */
	@Select("<script>SELECT COUNT(1) FROM sal_order WHERE status = 'S'<if test=\"lastShiftDate != null\"> AND " +
	        "sale_time &gt; #{lastShiftDate}</if></script>")
	int seleceDealOrderCount(@Param("lastShiftDate") Date lastShiftDate);



	/**
	 * 根据开始结束时间；商品编码获取销售数
	 * 
	 * @param startTime
	 * @param endTime
	 * @param casherId
	 * @param pluCode
	 * @return
	 */
	@Select("<script>SELECT p.plu_code AS report_code, MAX(p.plu_name) AS report_name, MAX(p.bar_code) AS " +
	        "bar_code, MAX(p.spec) AS spec, MAX(p.unit) AS unit, SUM(p.plu_cnt) AS sale_count, SUM(p.total_fee) " +
	        "AS total_fee, SUM(p.disc_fee) AS disc_fee, SUM(p.actual_fee) AS actual_fee FROM sal_order_plusku p " +
	        "INNER JOIN sal_order o ON o.order_no = p.order_no WHERE o.status = 'S' AND o.sale_time &gt;= " +
	        "#{startTime} AND o.sale_time &lt;= #{endTime}<if test=\"casherId != null and casherId != ''\"> AND " +
	        "o.casher_id = #{casherId}</if><if test=\"pluCode != null and pluCode != ''\"> AND p.plu_code = " +
	        "#{pluCode}</if> GROUP BY p.plu_code ORDER BY p.plu_code</script>")
	List<ReportItemVO> sumPluSku(@Param("startTime") Date startTime, @Param("endTime") Date endTime,@Param("casherId") String casherId,
			@Param("pluCode") String pluCode);

	/**
	 * 导购员销售额统计
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	@Select("SELECT p.saler_code AS report_code, MAX(s.saler_name) AS report_name, SUM(p.plu_cnt) AS sale_count, " +
	        "SUM(p.total_fee) AS total_fee, SUM(p.disc_fee) AS disc_fee, SUM(p.actual_fee) AS actual_fee FROM " +
	        "sal_order_plusku p INNER JOIN sal_order o ON o.order_no = p.order_no LEFT JOIN bas_saler s ON " +
	        "s.saler_code = p.saler_code WHERE o.status = 'S' AND IFNULL(p.saler_code, '') != '' AND o.sale_time " +
	        ">= #{startTime} AND o.sale_time <= #{endTime} GROUP BY p.saler_code ORDER BY p.saler_code")
	List<ReportItemVO> sumSaler(@Param("startTime") Date startTime, @Param("endTime") Date endTime);
	
	/**
	 * 交易数量统计
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	@Select("<script>SELECT IFNULL(SUM(CASE WHEN trans_type = 'R' THEN 0 ELSE actual_fee END), 0) AS actual_fee, " +
	        "IFNULL(SUM(CASE WHEN trans_type = 'R' THEN actual_fee ELSE 0 END), 0) AS refund_fee, " +
	        "IFNULL(SUM(CASE WHEN trans_type = 'R' THEN 0 ELSE 1 END), 0) AS sale_count, IFNULL(SUM(CASE WHEN " +
	        "trans_type = 'R' THEN 1 ELSE 0 END), 0) AS refund_count FROM sal_order WHERE status = 'S' AND " +
	        "sale_time &gt;= #{startTime} AND sale_time &lt;= #{endTime}<if test=\"casherId != null and casherId " +
	        "!= ''\"> AND casher_id = #{casherId}</if></script>")
	ReportTransVO sumTrans(@Param("startTime") Date startTime, @Param("endTime") Date endTime,@Param("casherId") String casherId);

	/**
	 * 根据订单ID更新日志上传状态
	 * 
	 * @param orderId
	 * @param status
	 * @return
	 */
	@Update("UPDATE SAL_ORDER SET WZT_STATUS = #{status} WHERE ORDER_ID = #{orderId}")
	int updateByOrderZTStatus(@Param("orderId") Long orderId, @Param("status") String status);

	/**
	 * 根据订单ID更新订单
	 * 
	 * @param orderDB
	 */
	@Update("<script>UPDATE sal_order <set><if test=\"orgCode != null\">org_code = #{orgCode},</if><if " +
	        "test=\"posNo != null\">pos_no = #{posNo},</if><if test=\"erpPosNo != null\">erp_pos_no = " +
	        "#{erpPosNo},</if><if test=\"transType != null\">trans_type = #{transType},</if><if test=\"orderType " +
	        "!= null\">order_type = #{orderType},</if><if test=\"casherId != null\">casher_id = " +
	        "#{casherId},</if><if test=\"casherCode != null\">casher_code = #{casherCode},</if><if " +
	        "test=\"casherName != null\">casher_name = #{casherName},</if><if test=\"billDate != " +
	        "null\">bill_date = #{billDate},</if><if test=\"saleTime != null\">sale_time = #{saleTime},</if><if " +
	        "test=\"vipCard != null\">vip_card = #{vipCard},</if><if test=\"vipMobile != null\">vip_mobile = " +
	        "#{vipMobile},</if><if test=\"totalFee != null\">total_fee = #{totalFee},</if><if test=\"actualFee " +
	        "!= null\">actual_fee = #{actualFee},</if><if test=\"payFee != null\">pay_fee = #{payFee},</if><if " +
	        "test=\"chgFee != null\">chg_fee = #{chgFee},</if><if test=\"discFee != null\">disc_fee = " +
	        "#{discFee},</if><if test=\"pluDiscFee != null\">plu_disc_fee = #{pluDiscFee},</if><if " +
	        "test=\"payDiscFee != null\">pay_disc_fee = #{payDiscFee},</if><if test=\"pluActualFee != " +
	        "null\">plu_actual_fee = #{pluActualFee},</if><if test=\"point != null\">point = #{point},</if><if " +
	        "test=\"wztStatus != null\">wzt_status = #{wztStatus},</if><if test=\"wjfStatus != null\">wjf_status " +
	        "= #{wjfStatus},</if><if test=\"wtkStatus != null\">wtk_status = #{wtkStatus},</if><if " +
	        "test=\"wftStatus != null\">wft_status = #{wftStatus},</if><if test=\"status != null\">status = " +
	        "#{status},</if><if test=\"sourceOrderNo != null\">source_order_no = #{sourceOrderNo},</if><if " +
	        "test=\"workNo != null\">work_no = #{workNo},</if><if test=\"remark != null\">remark = " +
	        "#{remark},</if><if test=\"msg != null\">msg = #{msg},</if><if test=\"ordextInfo != " +
	        "null\">ordext_info = #{ordextInfo},</if><if test=\"shiftStatus != null\">shift_status = " +
	        "#{shiftStatus},</if></set> WHERE order_no = #{orderNo}</script>")
	void updateOrderChange(OrderDB orderDB);

	/**
	 * 更新数据处理状态
	 * 
	 * @param orderId
	 * @param status
	 * @return
	 */
	@Update("UPDATE SAL_ORDER SET wft_status = #{status} WHERE order_id = #{orderId} ")
	int updateOrderFtStatus(@Param("orderId") Long orderId, @Param("status") String status);

	/**
	 * 更新积分推送服务器的状态
	 * 
	 * @param orderId
	 * @param status
	 * @param ponInt
	 * @return
	 */
	@Update("UPDATE SAL_ORDER SET wjf_status = #{status}, point = #{ponInt} WHERE order_id = #{orderId} ")
	int updateOrderJfStatus(@Param("orderId") Long orderId, @Param("status") String status,
			@Param("ponInt") Double ponInt);

	/**
	 * Does the same as updateOrderJfStatus but also replaces ordext_info. Unlike
	 * updateOrderChange, a null ponInt or ordextInfo is written as NULL instead of being skipped.
	 * The result is the number of changed rows: 0 when no order has that orderId.
	 */
	@Update("UPDATE SAL_ORDER SET wjf_status = #{status}, point = #{ponInt}, ordext_info = #{ordextInfo} WHERE order_id = #{orderId} ")
	int updateOrderJfStatusAndOrdextInfo(@Param("orderId") Long orderId, @Param("status") String status,
			@Param("ponInt") Double ponInt, @Param("ordextInfo") String ordextInfo);

	/**
	 * 更新退款服务器的状态
	 * 
	 * @param orderId
	 * @param status
	 * @return
	 */
	@Update("UPDATE SAL_ORDER SET wtk_status = #{status} WHERE order_id = #{orderId} ")
	int updateOrderTkStatus(@Param("orderId") Long orderId, @Param("status") String status);

	/**
	 * Does the same as updateOrderTkStatus but also replaces ordext_info; a null ordextInfo clears
	 * the column, and the result is 0 when no order has that orderId.
	 */
	@Update("UPDATE SAL_ORDER SET wtk_status = #{status}, ordext_info = #{ordextInfo} WHERE order_id = #{orderId} ")
	int updateOrderTkStatusAndOrdextInfo(@Param("orderId") Long orderId, @Param("status") String status,
			@Param("ordextInfo") String ordextInfo);

}
