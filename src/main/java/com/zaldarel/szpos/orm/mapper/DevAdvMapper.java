/*
 * Lists dev_adv rows by ascending priority and finds rows whose end date has passed.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.DevAdvDB;

import java.util.List;

public interface DevAdvMapper extends DeleteMapper<DevAdvDB>, BaseMapper<DevAdvDB> {

    @Select("select * from dev_adv order by priority asc")
    List<DevAdvDB> getDevAdvList();
    
    /**
     * nowDate is compared as text with end_date, so it must use the stored format; rows whose
     * time_type is 'P' or NULL are never returned.
     */
    @Select("select * from dev_adv where time_type <> 'P' and end_date < #{nowDate}")
    List<DevAdvDB> getPastDueList(@Param("nowDate") String nowDate);
}
