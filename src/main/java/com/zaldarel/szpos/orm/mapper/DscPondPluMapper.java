/*
 * Deletes dsc_pond_plu rows for one rule, or for expired rules. The expiry delete finds its rules
 * through dsc_main.end_date, so it must run while those dsc_main rows still exist.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscPondPluDB;

public interface DscPondPluMapper extends BaseMapper<DscPondPluDB>, DeleteMapper<DscPondPluDB> {

    /**
     * 删除指定促销规则的明细
     * @param dscId
     * @return
     */
    @Delete("delete from dsc_pond_plu where dsc_id = #{dscId}")
    int deleteByDscId(@Param("dscId") Integer dscId);

    /**
     * 清除已到期的促销规则
     * @param date
     * @return
     */
    @Delete("delete from dsc_pond_plu where dsc_id in (select dsc_id from dsc_main where end_date < #{date})")
    int delteByExpireDsc(@Param("date") long date);
}
