/*
 * Keeps suspended transactions in sal_order_pause and supports counting them, listing them by
 * cashier and deleting them by age. Rows are identified by pause_id and also carry a serial_no and
 * a time.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.OrderPauseDB;

import java.util.Date;
import java.util.List;

public interface OrderPauseMapper extends BaseMapper<OrderPauseDB>, DeleteMapper<OrderPauseDB> {
	/**
	 * Returns 0 rather than null when no row has that serial_no, because count always yields one
	 * row.
	 */
	@Select("select count(pause_id) from sal_order_pause where serial_no = #{serialNo}")
	public Long countBySerialNo(@Param("serialNo") String serialNo);

	/**
	 * Removes every row whose time is strictly before the given time, whoever the cashier, and
	 * returns how many were removed.
	 */
	@Delete("DELETE FROM sal_order_pause WHERE time < #{time}")
	public int deleteByTime(@Param("time") Date time);

	@Select("SELECT * FROM sal_order_pause")
	public List<OrderPauseDB> getAll();

	/**
	 * 根据收银员编号获取暂停记录用作暂停恢复
	 *
	 * @param casherId
	 * @return
	 */
	@Select("SELECT * FROM sal_order_pause where casher_id = #{casherId}")
	List<OrderPauseDB> getListByCasherId(@Param("casherId") String casherId);

	/**
	 * max on a text column returns the greatest string, so serial numbers order correctly only
	 * when they have equal width. The result is null on an empty table.
	 */
	@Select("select max(serial_no) from sal_order_pause")
	public String getMaxSerialNo();

	/**
	 * Counts all paused rows across every cashier.
	 */
	@Select("SELECT count(1) FROM sal_order_pause")
	public int getPauseCount();

	/**
	 * 根据收银员编号判断是否已存在暂停交易
	 *
	 * @param casherId
	 * @return 计数
	 */
	@Select("select count(1) from sal_order_pause where casher_id = #{casherId}")
	Integer getPauseCountByCashierId(String casherId);

	/**
	 * 获取收银员对应暂停记录的PauseId集合
	 *
	 * @return  List<Long>
	 */
	@Select("SELECT pause_id FROM sal_order_pause where casher_id = #{casherId}")
	List<Long> getPauseIdByCasherId(@Param("casherId") String casherId);
}
