package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OperatingLogDB;

import java.util.Date;
import java.util.List;

/**
 * getForReport always reads from OFFSET 0 in id order. The caller must move each reported row off
 * the given status, for example with updateStatus, or the next call returns the same batch again.
 */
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
	 * Removes log rows older than deleteDate, with at most batchSize rows per call.
	 */
	int deleteHistoryLog(@Param("deleteDate") Date deleteDate,@Param("batchSize") int batchSize);
}
