/*
 * Maps fod_takeout_config, which is treated as holding a single row.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.TakeOutConfigDB;

public interface TakeoutConfigMapper extends BaseMapper<TakeOutConfigDB>, DeleteMapper<TakeOutConfigDB> {

    /**
     * Without ORDER BY, any one row may be returned; null if the table is empty.
     */
    @Select("SELECT * FROM fod_takeout_config limit 1 ")
    TakeOutConfigDB getConfig();
}
