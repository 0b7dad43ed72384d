/*
 * Reads a product row from plu_sku_base by product id, on top of the inherited generic and delete
 * operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PluSkuBaseDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;

/**
 * 商品表(plu_sku_base)-ORM层接口
 *
 */
public interface PluSkuBaseMapper extends DeleteMapper<PluSkuBaseDB>, BaseMapper<PluSkuBaseDB> {

    /**
     * The row from plu_sku_base is mapped onto PluSkuDB, not onto PluSkuBaseDB.
     */
    @Select("SELECT * FROM plu_sku_base WHERE plu_id = #{pluId}")
    public PluSkuDB getByPluId(@Param("pluId") String pluId);
}
