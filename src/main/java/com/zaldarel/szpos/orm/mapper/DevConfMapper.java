/*
 * Keeps device settings in two tables: dev_conf holds the values set for the device, and
 * dev_conf_default holds item definitions with their default values. The joined reads give each
 * item its set value when one exists and its default otherwise. Through defaultResultMap, they
 * also keep the default in defaultValue. The plain SELECT * reads of dev_conf_default reuse that
 * map but have no default_value column to fill it.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Insert;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Result;
import com.zaldarel.mybatis.annotations.ResultMap;
import com.zaldarel.mybatis.annotations.Results;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;

import java.util.List;

public interface DevConfMapper {

    @Select("SELECT * FROM dev_conf")
    List<DevConfDB> loadAll();

    /**
     * REPLACE INTO overwrites a row that clashes on a primary or unique key instead of failing.
     */
    @Insert("REPLACE INTO dev_conf (conf_id, item_code, group_id, block_id, item_id, item_value) VALUES " +
            "(#{confId}, #{itemCode}, #{groupId}, #{blockId}, #{itemId}, #{itemValue})")
    void insertConf(List<DevConfDB> conf);

    @Insert("REPLACE INTO dev_conf_default (item_id, `desc`, item_code, item_name, item_type, item_value, " +
            "optional, parent_id, priority, conf_id, group_id, block_id, scope) VALUES (#{itemId}, #{desc}, " +
            "#{itemCode}, #{itemName}, #{itemType}, #{itemValue}, #{optional}, #{parentId}, #{priority}, " +
            "#{confId}, #{groupId}, #{blockId}, #{scope})")
    void insertDefault(List<DevConfDefaultDB> conf);

    @Select("select * from  DEV_CONF where item_code = #{itemCode}")
    DevConfDB getConfByItemCode(@Param("itemCode") String itemCode);

    @Delete("DELETE FROM DEV_CONF")
    void deleteAll();

    @Delete("DELETE FROM DEV_CONF_DEFAULT")
    void deleteAllDefault();

    /**
     * Example: a default item_value of '0' with a dev_conf value of '1' gives item_value '1' and
     * defaultValue '0'; with no dev_conf row, both are '0'. More than one dev_conf row for the
     * same item_id repeats that item in the list.
     */
    @Results(id = "defaultResultMap", value = @Result(column = "default_value", property = "defaultValue"))
    @Select("SELECT d.item_id, d.`desc`, d.item_code, d.item_name, d.item_type, IFNULL(c.item_value, " +
            "d.item_value) AS item_value, d.item_value AS default_value, d.optional, d.parent_id, d.priority, " +
            "d.conf_id, d.group_id, d.block_id, d.scope FROM dev_conf_default d LEFT JOIN dev_conf c ON " +
            "c.item_id = d.item_id ORDER BY d.parent_id, d.priority")
    List<DevConfDefaultDB> getDevConfDefault();

    /**
     * Applies the same merge to a single item_code; LIMIT 1 keeps the first row found, and no
     * match gives null.
     */
    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT d.item_id, d.`desc`, d.item_code, d.item_name, d.item_type, IFNULL(c.item_value, " +
            "d.item_value) AS item_value, d.item_value AS default_value, d.optional, d.parent_id, d.priority, " +
            "d.conf_id, d.group_id, d.block_id, d.scope FROM dev_conf_default d LEFT JOIN dev_conf c ON " +
            "c.item_id = d.item_id WHERE d.item_code = #{itemCode} LIMIT 1")
    DevConfDefaultDB getDevConfByItemCode(@Param("itemCode") String itemCode);

    /**
     * Reads defaults only: item_value is the default even when dev_conf holds another value, and
     * defaultValue gets nothing from this query.
     */
    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE PARENT_ID = #{parentId}")
    List<DevConfDefaultDB> getDefaultItemsByParentId(@Param("parentId") String parentId);

    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE SCOPE=#{scope}")
    List<DevConfDefaultDB> getDefaultItemsByScope(@Param("scope") String scope);

    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM DEV_CONF_DEFAULT WHERE SCOPE = 'GLOBAL' AND ITEM_CODE='custScreenConf'")
    List<DevConfDefaultDB> getCustScreenConf();

    @ResultMap("com.zaldarel.szpos.orm.mapper.DevConfMapper.defaultResultMap")
    @Select("SELECT * FROM dev_conf_default WHERE SCOPE = 'POS' AND item_type in('BLOCK', 'GROUP') order by parent_id ASC, priority ASC")
    List<DevConfDefaultDB> getDefaultConfList();

    /**
     * Only updates an existing row; an itemId with no dev_conf row changes nothing, so such an
     * item has to be inserted through insertConf first.
     */
    @Update("UPDATE DEV_CONF SET ITEM_VALUE = #{itemValue} WHERE ITEM_ID = #{itemId}")
    void saveConf(DevConfDB conf);
}
