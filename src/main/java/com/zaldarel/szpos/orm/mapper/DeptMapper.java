/*
 * Deletes bas_dept rows one at a time by dep_id or all at once, on top of the generic mapper for
 * DeptDB.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.DeptDB;

public interface DeptMapper extends BaseMapper<DeptDB> {

    void deleteAll();

    /**
     * The key is the string depId, matched against dep_id; an unknown id deletes nothing.
     */
    @Delete("DELETE FROM bas_dept WHERE dep_id = #{depId}")
    void delete(@Param("depId") String depId);
}
