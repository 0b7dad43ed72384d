package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscTicketScopeDB;

/**
 * 消费券限制表 mapper 操作类
 */
public interface TempDscTicketScopeMapper extends DeleteMapper<TempDscTicketScopeDB>, BaseMapper<TempDscTicketScopeDB> {
}
