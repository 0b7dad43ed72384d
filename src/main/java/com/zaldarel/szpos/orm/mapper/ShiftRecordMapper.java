/*
 * Supports a cashier's shift handover. It finds the cashier's latest shift date and totals the
 * payments of successful orders sold since then. It also marks the cashier's rows in sal_order and
 * vas_order with a shift status, and hands unreported shift records to reporting in batches.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.ShiftRecordDB;

import java.util.Date;
import java.util.List;

/**
 * 班次上报记录表(sys_shift_record)-ORM层接口
 *
 */
public interface ShiftRecordMapper extends BaseMapper<ShiftRecordDB> {

    /**
     * Always reads from offset 0: rows leave the batch only once their STATUS becomes 'S', so
     * repeated calls without that update return the same rows.
     */
    @Select("SELECT * FROM sys_shift_record WHERE STATUS != 'S' LIMIT #{batchSize} OFFSET 0")
    public List<ShiftRecordDB> getForReport(@Param("batchSize") int batchSize);

    /**
     * Returns the latest shift_date for the cashier, or null when the cashier has no record,
     * because max over no rows is null.
     */
    @Select("select max(shift_date) from  sys_shift_record where casher_id = #{casherId}")
    public Date getShiftDateByCasherId(@Param("casherId") String casherId);

    /**
     * Groups payments by pay, ERP and channel code, and takes MAX of each name so every group
     * yields one name. A null shiftDate drops the time filter and totals every successful order of
     * the cashier; otherwise only sales at or after shiftDate count. For example, two 'S' orders
     * paid 30 and 20 with the same codes give total_fee 50.
     */
    @Select("<script>SELECT p.pay_code, MAX(p.pay_name) AS pay_name, p.erp_code, MAX(p.erp_name) AS erp_name, " +
            "p.chan_code, MAX(p.chan_name) AS chan_name, SUM(p.pay_fee) AS total_fee, SUM(p.actual_fee) AS " +
            "actual_fee FROM sal_order_pay p INNER JOIN sal_order o ON o.order_no = p.order_no WHERE o.status = " +
            "'S' AND o.casher_id = #{casherId}<if test=\"shiftDate != null\"> AND o.sale_time &gt;= " +
            "#{shiftDate}</if> GROUP BY p.pay_code, p.erp_code, p.chan_code ORDER BY p.pay_code</script>")
    public List<ShiftRecordDB> sumShiftRecordByCasherId(
            @Param("casherId") String casherId,
            @Param("shiftDate") Date shiftDate,
            @Param("sumDay") String sumDay);

    /**
     * Coarser variant that groups only by pay_code, so payments that differ only in ERP or channel
     * code merge into one total.
     */
    @Select("<script>SELECT p.pay_code, MAX(p.pay_name) AS pay_name, SUM(p.pay_fee) AS total_fee, " +
            "SUM(p.actual_fee) AS actual_fee FROM sal_order_pay p INNER JOIN sal_order o ON o.order_no = " +
            "p.order_no WHERE o.status = 'S' AND o.casher_id = #{casherId}<if test=\"shiftDate != null\"> AND " +
            "o.sale_time &gt;= #{shiftDate}</if> GROUP BY p.pay_code ORDER BY p.pay_code</script>")
    public List<ShiftRecordDB> sumShiftRecordByCasherIdByPayCode(
            @Param("casherId") String casherId,
            @Param("shiftDate") Date shiftDate,
            @Param("sumDay") String sumDay);

    /**
     * The != condition skips rows already at the target status, so the returned count covers only
     * rows that changed.
     */
    @Update("update sal_order set shift_status = #{status} where " +
            "casher_id = #{casherId} and shift_status != #{status}")
    public int updateOrderShiftStatus(
            @Param("casherId") String casherId,
            @Param("status") String status);

    /**
     * Applies the same shift status change to the cashier's rows in vas_order.
     */
    @Update("update vas_order set shift_status = #{status} where " +
            "casher_id = #{casherId} and shift_status != #{status}")
    public int updateVasOrderShiftStatus(
            @Param("casherId") String casherId,
            @Param("status") String status);
}
