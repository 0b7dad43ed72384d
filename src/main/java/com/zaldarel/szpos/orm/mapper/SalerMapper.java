/*
 * Reads sales assistants from bas_saler, plus the inherited generic and delete operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.SalerDB;

import java.util.List;

/**
 * 营业员表(bas_saler)-ORM层接口
 *
 */
public interface SalerMapper extends BaseMapper<SalerDB>, DeleteMapper<SalerDB> {

    /**
     * Includes assistants of every status.
     */
    @Select("SELECT * FROM bas_saler")
    List<SalerDB> getAllSalers();

    /**
     * Only an active assistant with this code is returned; LIMIT 1 keeps a single row if codes
     * repeat.
     */
    @Select("SELECT * FROM bas_saler WHERE saler_code = #{code} and status = 'A' LIMIT 1 OFFSET 0")
    SalerDB getSalerByCode(@Param("code") String code);

}
