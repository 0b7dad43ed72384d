/*
 * Reads rows of sys_store_map: all of them, those for one org_code, or one row by type. The
 * inherited generic and delete operations are also available.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.orm.db.StoreMapDB;

import java.util.List;

/**
 * sys_store_map(商家映射配置表)-ORM层接口
 *
 */
public interface StoreMapMapper extends BaseMapper<StoreMapDB>,DeleteMapper<StoreMapDB> {

    @Select("select * from sys_store_map")
    List<StoreMapDB> getList();

    /**
     * Rows are mapped directly into StoreMapVO rather than StoreMapDB.
     */
    @Select("select * from sys_store_map where org_code = #{orgCode}")
    List<StoreMapVO> getStoreMapByOrg(@Param("orgCode") String orgCode);

    /**
     * limit 1 keeps a single row when several share a type; with no ORDER BY, which row is not
     * fixed.
     */
    @Select("select * from sys_store_map where type = #{type} limit 1")
    StoreMapDB getStoreMapByType(@Param("type") String type);
}
