/*
 * Maps payment lines stored in vas_order_pay_train, which is kept apart from the live payment
 * table.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.VasOrderPayTrainDB;

public interface VasOrderPayTrainMapper extends BaseMapper<VasOrderPayTrainDB> {

    /**
     * Deletes every training payment line of one order.
     */
    @Delete("DELETE FROM vas_order_pay_train WHERE order_no = #{orderNo}")
    void deleteByOrderNo(@Param("orderNo") String orderNo);

}
