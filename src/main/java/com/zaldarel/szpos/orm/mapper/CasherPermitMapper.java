/*
 * Inherits the generic BaseMapper and DeleteMapper operations for CasherPermitDB and adds no
 * queries of its own.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.CasherPermitDB;

public interface CasherPermitMapper extends BaseMapper<CasherPermitDB>, DeleteMapper<CasherPermitDB> {
}
