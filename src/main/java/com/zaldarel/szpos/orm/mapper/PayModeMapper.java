/*
 * Reads payment methods from sys_pay_mode in priority order, together with the settings rows in
 * sys_pay_mode_conf for one pay code.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;

import java.util.List;

/**
 * 支付方式表(sys_pay_mode)-ORM层接口
 *
 */
public interface PayModeMapper extends BaseMapper<PayModeDB>, DeleteMapper<PayModeDB> {

    /**
     * Sorted ascending, so the smallest priority value comes first.
     */
    @Select("SELECT * FROM sys_pay_mode order by priority asc")
    public List<PayModeDB> getAll();

    /**
     * Returns null rather than 0 when the table is empty, because max over no rows is null; a
     * caller that adds to it must handle that case.
     */
    @Select("SELECT max(priority) FROM sys_pay_mode")
    public Integer getMaxPriority();

    @Select("SELECT * FROM sys_pay_mode_conf WHERE pay_code = #{payCode}")
    public List<PayModeConfDB> getPayModeConf(@Param("payCode") String payCode);
}
