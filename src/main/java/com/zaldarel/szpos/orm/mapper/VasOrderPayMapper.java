/*
 * Maps payment lines of value-added-service orders. Lines link to their order through order_no.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.VasOrderPayDB;

import java.util.Date;
import java.util.List;

public interface VasOrderPayMapper extends BaseMapper<VasOrderPayDB> {
    /**
     * The subquery reads vas_order, so this must run before VasOrderMapper.deleteByOrderDate with
     * the same date.
     */
    @Delete("DELETE FROM vas_order_pay WHERE order_no in ( select order_no from vas_order WHERE SALE_TIME < #{date}  AND STATUS = 'S' AND WZT_STATUS = 'S')")
    void deleteByOrderDate(@Param("date") Date date);

    /**
     * Lines are returned in pay_idx order; trainMode selects vas_order_pay_train.
     */
    @Select("<script>SELECT * FROM <choose><when " +
            "test=\"trainMode\">vas_order_pay_train</when><otherwise>vas_order_pay</otherwise></choose> WHERE " +
            "order_no = #{orderNo} ORDER BY pay_idx</script>")
    List<VasOrderPayDB> getByOrderNo(@Param("orderNo") String orderNo, @Param("trainMode") boolean trainMode);

    @Delete("DELETE FROM vas_order_pay WHERE order_no = #{orderNo}")
    void deleteByOrderNo(@Param("orderNo") String orderNo);
}
