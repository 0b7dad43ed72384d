/*
 * Reads and deletes the dsc_relate_plu rows of a discount rule by dsc_id, and purges those of
 * expired rules while their dsc_main rows still exist.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;

import java.util.List;

public interface DscRelatePluMapper extends BaseMapper<DscRelatePluDB>, DeleteMapper<DscRelatePluDB> {

    /**
     * Returns every related row of the rule in no set order, unlike the nested load in
     * DscMainMapper, which orders by relate_id.
     */
    @Select("select * from dsc_relate_plu where dsc_id = #{dscId}")
    List<DscRelatePluDB> getByDscId(@Param("dscId") Integer dscId);

    /**
     * Returns how many rows were removed; 0 for a rule that has none.
     */
    @Delete("delete from dsc_relate_plu where dsc_id = #{dscId}")
    int deleteByDscId(@Param("dscId") Integer dscId);

    /**
     * 清除已到期的促销规则
     * @param date
     * @return
     */
    @Delete("delete from dsc_relate_plu where dsc_id in (select dsc_id from dsc_main where end_date < #{date})")
    int delteByExpireDsc(@Param("date") long date);
}
