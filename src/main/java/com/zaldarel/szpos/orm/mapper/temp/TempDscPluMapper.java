package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscPluDB;

/**
 * 触发条件中商品与群组表 操作类
 */
public interface TempDscPluMapper extends BaseMapper<TempDscPluDB>, DeleteMapper<TempDscPluDB> {
}
