/*
 * Looks up a BAS_BRAND row by code, deletes it, or wipes the whole table, extending the generic
 * mapper for BrandDB.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.BrandDB;

public interface BrandMapper extends BaseMapper<BrandDB> {

    @Delete("DELETE FROM BAS_BRAND")
    void deleteAll();

    @Select("SELECT * FROM BAS_BRAND WHERE BRAND_CODE = #{brandCode}")
    public BrandDB get(@Param("brandCode") String brandCode);

    /**
     * Removes only rows whose BRAND_CODE matches; an unknown code deletes nothing.
     */
    @Delete("DELETE FROM BAS_BRAND WHERE BRAND_CODE = #{brandCode}")
    public void delete(@Param("brandCode") String brandCode);

}
