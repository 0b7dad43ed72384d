package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscRelatePluDB;

/**
 * 免费品和加价购商品明细表
 */
public interface TempDscRelatePluMapper extends BaseMapper<TempDscRelatePluDB>, DeleteMapper<TempDscRelatePluDB> {
}
