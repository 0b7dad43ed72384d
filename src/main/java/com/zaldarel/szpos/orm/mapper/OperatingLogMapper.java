/*
 * Stores operation logs in sys_oprlog and takes them through a reporting cycle. getForReport
 * fetches a batch with a given status in ascending id order, updateStatus changes a single row's
 * status, and deleteHistoryLog removes old rows with status 'Y' in batches. getForReport always
 * reads from offset 0, so each fetched row must get a different status before the next call, or
 * the same rows are returned again.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OperatingLogDB;

import java.util.Date;
import java.util.List;

public interface OperatingLogMapper extends BaseMapper<OperatingLogDB> {

	/**
	 * 根据状态分批获取待上报的操作日志
	 * 
	 * @param status
	 * @param batchSize
	 * @return
	 */
	@Select("SELECT * FROM sys_oprlog WHERE status = #{status} ORDER BY id ASC LIMIT #{batchSize} OFFSET 0")
	List<OperatingLogDB> getForReport(@Param("status") String status, @Param("batchSize") int batchSize);

	/**
	 * Updates the row with this id, writing only the non-null fields; the set element removes the
	 * trailing comma, and a null id matches no row.
	 */
	@Update("<script>UPDATE sys_oprlog <set><if test=\"orgCode != null\">org_code = #{orgCode},</if><if " +
	        "test=\"posNo != null\">pos_no = #{posNo},</if><if test=\"casherCode != null\">casher_code = " +
	        "#{casherCode},</if><if test=\"casherName != null\">casher_name = #{casherName},</if><if " +
	        "test=\"oprType != null\">opr_type = #{oprType},</if><if test=\"authNo != null\">auth_no = " +
	        "#{authNo},</if><if test=\"pluId != null\">plu_id = #{pluId},</if><if test=\"pluCode != " +
	        "null\">plu_code = #{pluCode},</if><if test=\"barCode != null\">bar_code = #{barCode},</if><if " +
	        "test=\"pluName != null\">plu_name = #{pluName},</if><if test=\"pluPrice != null\">plu_price = " +
	        "#{pluPrice},</if><if test=\"oprPrice != null\">opr_price = #{oprPrice},</if><if test=\"pluQty != " +
	        "null\">plu_qty = #{pluQty},</if><if test=\"oprQty != null\">opr_qty = #{oprQty},</if><if " +
	        "test=\"oprTime != null\">opr_time = #{oprTime},</if><if test=\"status != null\">status = " +
	        "#{status},</if><if test=\"remark != null\">remark = #{remark},</if><if test=\"orderNo != " +
	        "null\">order_no = #{orderNo},</if><if test=\"olextInfo != null\">olext_info = " +
	        "#{olextInfo},</if></set> WHERE id = #{id}</script>")
	public void update(OperatingLogDB log);

	/**
	 * 修改日志状态
	 * 
	 * @param id
	 * @param status
	 * @return
	 */
	@Update("update sys_oprlog set status = #{status} where id = #{id}")
	int updateStatus(@Param("id") Long id, @Param("status") String status);

	/**
	 * Removes at most batchSize rows whose opr_time is strictly before deleteDate and whose status
	 * is 'Y', lowest ids first, and returns how many were removed. The limit is applied in the
	 * subquery that picks the ids. Calling it until it returns 0 clears every eligible row: for
	 * example, 2,500 eligible rows with batchSize 1000 give 1000, 1000, 500, then 0.
	 */
	@Delete("DELETE FROM sys_oprlog WHERE id IN (SELECT id FROM sys_oprlog WHERE opr_time < #{deleteDate} AND " +
	        "status = 'Y' ORDER BY id LIMIT #{batchSize})")
	int deleteHistoryLog(@Param("deleteDate") Date deleteDate,@Param("batchSize") int batchSize);
}
