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
    @Select("SELECT * FROM vas_order order by sale_time desc limit #{limit}")
    public List<VasOrderDB> getByLimit(int limit);

    @Select("SELECT count(1) FROM vas_order WHERE STATUS = 'S' AND WZT_STATUS != 'S'")
    int getNotReportOrderCount();

    /**
     * The offset is always 0. Each batch must be marked reported (WZT_STATUS 'S') before the next
     * call, or the same rows come back again.
     */
    @Select("SELECT * FROM vas_order WHERE SALE_TIME <= #{dateTime} and STATUS = 'S' AND WZT_STATUS != 'S' LIMIT #{batchSize} OFFSET 0")
    List<VasOrderDB> getForReport(@Param("batchSize") int batchSize, @Param("dateTime") Date dateTime);

    /**
     * Counts exactly the rows deleteByOrderDate removes. The deadline is exclusive, unlike the <=
     * in getForReport.
     */
    @Select("SELECT count(1) FROM vas_order WHERE SALE_TIME < #{deadLine} AND STATUS = 'S' AND WZT_STATUS = 'S'")
    int getForCount(@Param("deadLine") Date deadLine);

    @Delete("DELETE FROM vas_order WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S'")
    int deleteByOrderDate(@Param("date") Date date);

    /**
     * This also uses a fixed offset of 0, so the returned rows must be cleared before the next
     * call can make progress.
     */
    @Select("SELECT * FROM vas_order WHERE STATUS = 'S' AND WZT_STATUS = 'S' AND SHIFT_STATUS = 'Y' AND SALE_TIME < #{deadLine} LIMIT #{batchSize} OFFSET 0")
    List<VasOrderDB> getForClear(@Param("deadLine") Date deadLine, @Param("batchSize") int batchSize);

    VasOrderDB getLastOrder(@Param("trainMode") boolean trainMode);

    @Select("select max(order_no) from vas_order WHERE order_no = #{orderNo}")
    String getMaxOrderNo(@Param("orderNo") String orderNo);

    @Select("select count(1) from vas_order WHERE order_no = #{orderNo}")
    int getCountByOrderNo(@Param("orderNo") String orderNo);

    VasOrderDB getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

    @Delete("DELETE FROM vas_order WHERE ORDER_NO = #{orderNo}")
    int deleteByOrderNo(@Param("orderNo") String orderNo);

    /**
     * Returns the number of rows changed, which is 0 when no order has this id.
     */
    @Update("UPDATE VAS_ORDER SET WZT_STATUS = #{status} WHERE ORDER_ID = #{orderId}")
    int updateZTOrderStatus(@Param("orderId") Long orderId, @Param("status") String status);


    Page<VasOrderDB> getListByPage(Page<VasOrderDB> page, @Param("vasOrderDB") VasOrderDB vasOrderDB, @Param("trainMode") boolean trainMode);

    List<ReportItemVO> sumVasTrans(@Param("startTime") Date startTime, @Param("endTime") Date endTime, @Param("casherId") String casherId);
}
