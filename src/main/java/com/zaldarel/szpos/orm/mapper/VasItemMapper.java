/*
 * Reads value-added-service items from vas_item.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.VasItemDB;

import java.util.List;

public interface VasItemMapper extends BaseMapper<VasItemDB> {
    /**
     * Only rows with status 'A' are returned.
     */
    @Select("select * from vas_item where status = 'A'")
    List<VasItemDB> getVasItemList();
}
