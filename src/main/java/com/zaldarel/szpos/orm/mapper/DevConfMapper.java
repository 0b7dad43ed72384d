package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.ResultMap;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;

import java.util.List;

/**
 * Not a BaseMapper: every operation on DEV_CONF and DEV_CONF_DEFAULT is declared here.
 */
public interface DevConfMapper {

    List<DevConfDB> loadAll();

    void insertConf(List<DevConfDB> conf);

    void insertDefault(List<DevConfDefaultDB> conf);

    @Select("select * from  DEV_CONF where item_code = #{itemCode}")
    DevConfDB getConfByItemCode(@Param("itemCode") String itemCode);

    /**
     * Leaves DEV_CONF_DEFAULT untouched; deleteAllDefault clears that table.
     */
    @Delete("DELETE FROM DEV_CONF")
    void deleteAll();

    @Delete("DELETE FROM DEV_CONF_DEFAULT")
    void deleteAllDefault();

    List<DevConfDefaultDB> getDevConfDefault();

    DevConfDefaultDB getDevConfByItemCode(@Param("itemCode") String itemCode);

    /**
     * All four default selects share defaultResultMap, so columns map to DevConfDefaultDB the same
     * way.
     */
    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE PARENT_ID = #{parentId}")
    List<DevConfDefaultDB> getDefaultItemsByParentId(@Param("parentId") String parentId);

    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE SCOPE=#{scope}")
    List<DevConfDefaultDB> getDefaultItemsByScope(@Param("scope") String scope);

    /**
     * Fixed filter on the GLOBAL custScreenConf entries; the result is still a list.
     */
    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE SCOPE = 'GLOBAL' AND ITEM_CODE='custScreenConf'")
    List<DevConfDefaultDB> getCustScreenConf();

    /**
     * Only POS BLOCK and GROUP items, sorted by parent_id and then priority, so children of one
     * parent sit together.
     */
    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM dev_conf_default WHERE SCOPE = 'POS' AND item_type in('BLOCK', 'GROUP') order by parent_id ASC, priority ASC")
    List<DevConfDefaultDB> getDefaultConfList();

    /**
     * Writes ITEM_VALUE only, keyed on itemId; the other fields of conf are not written.
     */
    @Update("UPDATE DEV_CONF SET ITEM_VALUE = #{itemValue} WHERE ITEM_ID = #{itemId}")
    void saveConf(DevConfDB conf);
}
