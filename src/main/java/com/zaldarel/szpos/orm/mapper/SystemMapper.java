/*
 * Maps the SYSTEM key/value table, where each row holds a KEY, a VALUE and a REMARK. Values are
 * read and written as strings, and callers convert them as needed. New keys must be added with
 * insert, because update and the serial-number setters change only rows that already exist.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Insert;
import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.SystemDB;

import java.util.List;

public interface SystemMapper extends BaseMapper<SystemDB> {
    /**
     * The VALUE column is read as an Integer, so this returns null when the 'database.version' row
     * is absent.
     */
    @Select("SELECT value FROM SYSTEM WHERE KEY = 'database.version'")
    public Integer getDatabaseVersion();

    @Select("SELECT value FROM SYSTEM WHERE KEY = #{key}")
    String getValue(@Param("key") String key);

    /**
     * Returns the number of rows deleted, which is zero for an unknown key.
     */
    @Delete("DELETE FROM SYSTEM WHERE KEY = #{key}")
    Integer remove(@Param("key") String key);

    @Insert("INSERT INTO SYSTEM(KEY, VALUE, REMARK) VALUES(#{key}, #{value}, #{remark})")
    void insert(@Param("key") String key, @Param("value") String value, @Param("remark")String remark);

    /**
     * A key with no row leaves the table unchanged, with no error.
     */
    @Update("UPDATE SYSTEM SET VALUE = #{value}, REMARK = #{remark} WHERE KEY = #{key}")
    void update(@Param("key") String key, @Param("value") String value, @Param("remark")String remark);

    @Select("SELECT * FROM SYSTEM")
    List<SystemDB> getSystemInfo();

    /**
     * The method argument serialNo is bound under the name value; only VALUE changes and REMARK is
     * kept.
     */
    @Update("UPDATE SYSTEM SET VALUE = #{value} WHERE KEY = #{key}")
    void updateOrderSerialNo(@Param("value") String serialNo, @Param("key") String key);

    @Update("UPDATE SYSTEM SET VALUE = #{value} WHERE KEY = 'szpos.order.pause.serial.no'")
    void updateOrderPauseSerialNo(String value);
}
