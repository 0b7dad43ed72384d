package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.DeptDB;

public interface DeptMapper extends BaseMapper<DeptDB> {

    /**
     * deleteAll clears every department; delete removes the row for one depId.
     */
    void deleteAll();

    void delete(@Param("depId") String depId);
}
