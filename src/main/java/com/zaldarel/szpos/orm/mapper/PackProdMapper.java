/*
 * Counts and deletes the component rows of bundles in plu_pack_plu, in addition to the inherited
 * generic and delete operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PackPluDB;

/**
 * 捆绑商品表(plu_pack_plu)-ORM层接口
 */
public interface PackProdMapper extends BaseMapper<PackPluDB>, DeleteMapper<PackPluDB> {

    /**
     * COUNT(1) counts every matching row, so a result of 0 means the bundle has no component rows.
     */
    @Select("SELECT COUNT(1) FROM plu_pack_plu WHERE package_id = #{packId}")
    int countPackPluDetail(@Param("packId") String packId);

    /**
     * Removes one component, matched on the pair of bundle id and product id; the bundle's other
     * components stay.
     */
    @Delete("DELETE FROM PLU_PACK_PLU WHERE PACKAGE_ID = #{packId} AND PLU_ID = #{pluId}")
    void delete(@Param("packId") Long packId, @Param("pluId") Long pluId);
}
