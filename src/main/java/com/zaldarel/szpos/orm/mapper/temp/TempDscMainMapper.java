package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscMainDB;

/**
 * 活动规则主表 mapper 操作类
 */
public interface TempDscMainMapper extends BaseMapper<TempDscMainDB>, DeleteMapper<TempDscMainDB> {

}
