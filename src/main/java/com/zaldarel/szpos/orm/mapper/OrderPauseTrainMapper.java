/*
 * Runs the same suspended-transaction queries as OrderPauseMapper, but on sal_order_pause_train,
 * so those rows are kept apart from sal_order_pause.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderPauseTrainDB;

import java.util.Date;
import java.util.List;

public interface OrderPauseTrainMapper extends BaseMapper<OrderPauseTrainDB> {
	/**
	 * Returns 0 rather than null when no row has that serial_no, since count yields one row even
	 * on no match.
	 */
	@Select("select count(pause_id) from sal_order_pause_train where serial_no = #{serialNo}")
	public Long countBySerialNo(@Param("serialNo") String serialNo);

	/**
	 * Deletes all rows whose time is strictly earlier than the argument and returns the number
	 * removed.
	 */
	@Delete("DELETE FROM sal_order_pause_train WHERE time < #{time}")
	public int deleteByTime(@Param("time") Date time);

	@Select("SELECT * FROM sal_order_pause_train")
	public List<OrderPauseTrainDB> getAll();

	/**
	 * Returns every paused row of one cashier; an unknown casherId gives an empty list.
	 */
	@Select("SELECT * FROM sal_order_pause_train where casher_id = #{casherId}")
	public List<OrderPauseTrainDB> getListByCasherId(@Param("casherId") String casherId);

	/**
	 * Yields the greatest serial_no by string comparison, or null when the table is empty.
	 */
	@Select("select max(serial_no) from sal_order_pause_train")
	public String getMaxSerialNo();

	/**
	 * Counts every row in the table, regardless of cashier.
	 */
	@Select("SELECT count(1) FROM sal_order_pause_train")
	public int getPauseCount();

	/**
	 * 根据收银员编号判断是否已存在暂停交易
	 *
	 * @param casherId
	 * @return 计数
	 */
	@Select("select count(1) from sal_order_pause_train where casher_id = #{casherId}")
	Integer getPauseCountByCashierId(String casherId);

	/**
	 * 获取收银员对应暂停记录的PauseId集合
	 *
	 * @return  List<Long>
	 */
	@Select("SELECT pause_id FROM sal_order_pause_train where casher_id = #{casherId}")
	List<Long> getPauseIdByCasherId(@Param("casherId") String casherId);
}
