/*
 * Reads entries of sys_custom_type, either all of them or those with one custom_type, alongside
 * the inherited generic and delete operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.SysCustomTypeDB;

import java.util.List;

public interface SysCustomTypeMapper extends DeleteMapper<SysCustomTypeDB>, BaseMapper<SysCustomTypeDB> {

    @Select("select * from sys_custom_type")
    public List<SysCustomTypeDB> getAllList();

    /**
     * Returns every row whose custom_type equals the argument.
     */
    @Select("select * from sys_custom_type where custom_type = #{customType}")
    public List<SysCustomTypeDB> getListByCustomType(@Param("customType") String customType);
}
