/*
 * Reads, counts and deletes the dsc_plu detail rows of discount rules, keyed by dsc_id and, for
 * the counts, by plan_code.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DscPluDB;

import java.util.List;

public interface DscPluMapper extends BaseMapper<DscPluDB>, DeleteMapper<DscPluDB> {

    @Select("select * from dsc_plu where dsc_id = #{dscId}")
    List<DscPluDB> getByDscId(@Param("dscId") Integer dscId);

    /**
     * plu_id is matched only on rows of plu_type '04'; a matching row of another type still
     * returns null.
     */
    @Select("select * from dsc_plu where dsc_id = #{dscId} and plu_type = '04' and plu_id = #{pluId}")
    DscPluDB getSinglePlu(@Param("dscId") Integer dscId, @Param("pluId") String pluId);

    /**
     * For each '00' row of the rule and plan, counts its dsc_pond_plu rows into the count column.
     * The inner join drops '00' rows that have no pond rows, so no zero counts appear.
     */
    @Select("select dp.dsc_plu_id,count(dpp.pond_plu_id) count \n" +
            "from dsc_plu dp,dsc_pond_plu dpp \n" +
            "where dp.dsc_plu_id = dpp.dsc_plu_id and dp.plu_type = '00' \n" +
            "and dp.dsc_id = #{dscId} and dp.plan_code = #{planCode} \n" +
            "group by dp.dsc_plu_id"
    )
    List<DscPluDB> getFixedGroupDscPluStat(@Param("dscId") Integer dscId, @Param("planCode") String planCode);

    /**
     * Counts all rows of the rule in that plan, whatever their plu_type; 0 means the plan has no
     * details.
     */
    @Select("select count(1) from dsc_plu where dsc_id = #{dscId} and plan_code = #{planCode}")
    int getDscDetailCount(@Param("dscId") Integer dscId, @Param("planCode") String planCode);

    /**
     * 删除打折明细
     *
     * @param dscId
     * @return
     */
    @Delete("delete from dsc_plu where dsc_id = #{dscId}")
    int deleteByDscId(@Param("dscId") Integer dscId);

    /**
     * 获得打折单品中包含分类或品牌
     *
     * @param dscId
     * @param clsCode
     * @param brandCode
     * @return
     */
    @Select("select * from dsc_plu where dsc_id = #{dscId} and ((plu_type='01' and plu_code=#{clsCode}) or (plu_type='02' and plu_code=#{brandCode}))")
    List<DscPluDB> getGroupPluByClassOrBrand(@Param("dscId") Integer dscId,@Param("clsCode") String clsCode, @Param("brandCode") String brandCode);

    /**
     * 清除已到期的促销规则
     * @param date
     * @return
     */
    @Delete("delete from dsc_plu where dsc_id in (select dsc_id from dsc_main where end_date < #{date})")
    int delteByExpireDsc(@Param("date") long date);
}
