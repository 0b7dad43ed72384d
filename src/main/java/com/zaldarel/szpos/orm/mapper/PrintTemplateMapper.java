/*
 * Reads print templates from bas_print_template by template type, plus the inherited generic and
 * delete operations.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;

import java.util.List;

/**
 * 打印模板表(bas_print_template)-ORM层接口
 *
 */
public interface PrintTemplateMapper extends BaseMapper<PrintTemplateDB>, DeleteMapper<PrintTemplateDB> {

    /**
     * Returns every row whose template_type equals type, in no fixed order.
     */
    @Select("select * from bas_print_template where template_type = #{type}")
    public List<PrintTemplateDB> getListByType(@Param("type") String type);
}
