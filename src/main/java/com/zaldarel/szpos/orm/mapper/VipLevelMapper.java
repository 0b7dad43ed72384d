/*
 * Maps membership levels in vip_level, with inherited delete operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.VipLevelDB;

public interface VipLevelMapper extends DeleteMapper<VipLevelDB>, BaseMapper<VipLevelDB> {

    /**
     * Looks up one level by its level_code.
     */
    @Select("select * from vip_level where level_code = #{levelCode}")
    VipLevelDB getByLevelCode(@Param("levelCode") String levelCode);
}
