/*
 * Reads and deletes store records in sys_store_info by organisation code, comparing codes without
 * regard to case.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.StoreDB;

import java.util.List;

/**
 * 商家信息表(sys_store_info)-ORM层接口
 *
 */
public interface StoreMapper extends BaseMapper<StoreDB> {

    /**
     * Both sides are upper-cased, so 'ab01' deletes a row stored as 'AB01'. Returns the number of
     * rows removed.
     */
    @Delete("DELETE FROM sys_store_info where UPPER(org_code) = upper(#{orgCode})")
    public int delete(@Param("orgCode") String orgCode);

    @Select("SELECT * FROM sys_store_info")
    public List<StoreDB> getAll();

    /**
     * Matches without regard to case in the same way as delete.
     */
    @Select("SELECT * FROM sys_store_info where UPPER(org_code) = upper(#{orgCode})")
    public StoreDB getStore(@Param("orgCode") String orgCode);
}
