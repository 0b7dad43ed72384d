package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscPondPluDB;

/**
 * 奖品和优惠减免实体类 mapper 操作类
 */
public interface TempDscPondPluMapper extends BaseMapper<TempDscPondPluDB>, DeleteMapper<TempDscPondPluDB> {
}
