/*
 * Maps rows of the training order table.
 */
package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.VasOrderTrainDB;

public interface VasOrderTrainMapper extends BaseMapper<VasOrderTrainDB> {
}
