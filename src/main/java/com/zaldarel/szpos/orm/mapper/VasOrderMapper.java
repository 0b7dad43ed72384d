/*
 * Reads, reports, clears and pages value-added-service orders in vas_order. A few queries switch
 * to vas_order_train through a MyBatis <choose> on trainMode. The other queries touch only the
 * live table. The reporting flow selects orders whose WZT_STATUS is not yet 'S' and marks each one
 * with updateZTOrderStatus. Clearing counts or deletes old orders that are both finished and
 * reported.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.orm.db.VasOrderDB;

import java.util.Date;
import java.util.List;

public interface VasOrderMapper extends BaseMapper<VasOrderDB> {
    /**
     * Returns the newest orders first; for example, a limit of 10 yields the 10 latest by
     * sale_time.
     */
    @Select("SELECT * FROM vas_order order by sale_time desc limit #{limit}")
    public List<VasOrderDB> getByLimit(int limit);

    @Select("SELECT count(1) FROM vas_order WHERE STATUS = 'S' AND WZT_STATUS != 'S'")
    int getNotReportOrderCount();

    /**
     * OFFSET is fixed at 0, so repeated calls return the same batch until those rows get
     * WZT_STATUS 'S', for example through updateZTOrderStatus. The time bound here is inclusive,
     * while the counting and deleting queries use a strict bound.
     */
    @Select("SELECT * FROM vas_order WHERE SALE_TIME <= #{dateTime} and STATUS = 'S' AND WZT_STATUS != 'S' LIMIT #{batchSize} OFFSET 0")
    List<VasOrderDB> getForReport(@Param("batchSize") int batchSize, @Param("dateTime") Date dateTime);

    @Select("SELECT count(1) FROM vas_order WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S'")
    int getForCount(@Param("deadLine") Date deadLine);

    /**
     * Removes only vas_order rows. VasOrderPayMapper.deleteByOrderDate finds its rows through a
     * subquery on vas_order, so it must run with the same date before this call, or those payments
     * are no longer matched.
     */
    @Delete("DELETE FROM vas_order WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S'")
    int deleteByOrderDate(@Param("date") Date date);

    /**
     * Unlike deleteByOrderDate, this also requires SHIFT_STATUS 'Y'.
     */
    @Select("SELECT * FROM vas_order WHERE STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y' AND SALE_TIME < #{deadLine} LIMIT #{batchSize} OFFSET 0")
    List<VasOrderDB> getForClear(@Param("deadLine") Date deadLine, @Param("batchSize") int batchSize);

    @Select("<script>SELECT * FROM <choose><when " +
            "test=\"trainMode\">vas_order_train</when><otherwise>vas_order</otherwise></choose> ORDER BY " +
            "order_id DESC LIMIT 1</script>")
    VasOrderDB getLastOrder(@Param("trainMode") boolean trainMode);

    /**
     * Because the filter is an equality, the result is orderNo itself when such a row exists, and
     * null otherwise.
     */
    @Select("select max(order_no) from vas_order WHERE order_no = #{orderNo}")
    String getMaxOrderNo(@Param("orderNo") String orderNo);

    @Select("select count(1) from vas_order WHERE order_no = #{orderNo}")
    int getCountByOrderNo(@Param("orderNo") String orderNo);

    @Select("<script>SELECT * FROM <choose><when " +
            "test=\"trainMode\">vas_order_train</when><otherwise>vas_order</otherwise></choose> WHERE order_no = " +
            "#{orderNo} LIMIT 1</script>")
    VasOrderDB getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

    /**
     * Deletes only from the live table; payment rows are removed separately.
     */
    @Delete("DELETE FROM vas_order WHERE ORDER_NO = #{orderNo}")
    int deleteByOrderNo(@Param("orderNo") String orderNo);

    @Update("UPDATE VAS_ORDER SET WZT_STATUS = #{status} WHERE ORDER_ID = #{orderId}")
    int updateZTOrderStatus(@Param("orderId") Long orderId, @Param("status") String status);


    /**
     * Every filter is skipped when vasOrderDB is null, and a string filter is skipped when it is
     * null or empty. <where> drops the leading AND of the first filter that applies. The order
     * number matches as a substring through || concatenation, and the dates bound sale_time
     * inclusively.
     */
    @Select("<script>SELECT * FROM <choose><when " +
            "test=\"trainMode\">vas_order_train</when><otherwise>vas_order</otherwise></choose> <where><if " +
            "test=\"vasOrderDB != null\"><if test=\"vasOrderDB.orderNo != null and vasOrderDB.orderNo != " +
            "''\">AND order_no LIKE '%' || #{vasOrderDB.orderNo} || '%'</if><if test=\"vasOrderDB.vasCode != " +
            "null and vasOrderDB.vasCode != ''\">AND vas_code = #{vasOrderDB.vasCode}</if><if " +
            "test=\"vasOrderDB.casherId != null and vasOrderDB.casherId != ''\">AND casher_id = " +
            "#{vasOrderDB.casherId}</if><if test=\"vasOrderDB.startDate != null\">AND sale_time &gt;= " +
            "#{vasOrderDB.startDate}</if><if test=\"vasOrderDB.endDate != null\">AND sale_time &lt;= " +
            "#{vasOrderDB.endDate}</if></if></where> ORDER BY sale_time DESC</script>")
    Page<VasOrderDB> getListByPage(Page<VasOrderDB> page, @Param("vasOrderDB") VasOrderDB vasOrderDB, @Param("trainMode") boolean trainMode);

    /**
     * Produces one report row per vas_code from completed live orders within an inclusive time
     * range; the cashier filter applies only when casherId is non-empty. For example, two orders
     * of code A with total_fee 10 and 5 give sale_count 2 and total_fee 15. MAX picks one name per
     * code.
     */
    @Select("<script>SELECT vas_code AS report_code, MAX(vas_code_name) AS report_name, COUNT(1) AS sale_count, " +
            "SUM(total_fee) AS total_fee, SUM(disc_fee) AS disc_fee, SUM(actual_fee) AS actual_fee FROM " +
            "vas_order WHERE status = 'S' AND sale_time &gt;= #{startTime} AND sale_time &lt;= #{endTime}<if " +
            "test=\"casherId != null and casherId != ''\"> AND casher_id = #{casherId}</if> GROUP BY vas_code " +
            "ORDER BY vas_code</script>")
    List<ReportItemVO> sumVasTrans(@Param("startTime") Date startTime, @Param("endTime") Date endTime, @Param("casherId") String casherId);
}
