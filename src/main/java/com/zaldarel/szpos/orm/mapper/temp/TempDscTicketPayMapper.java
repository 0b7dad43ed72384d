package com.zaldarel.szpos.orm.mapper.temp;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.temp.TempDscTicketPayDB;

/**
 * 消费券限制表 mapper 操作类
 */
public interface TempDscTicketPayMapper extends DeleteMapper<TempDscTicketPayDB>, BaseMapper<TempDscTicketPayDB> {
}
