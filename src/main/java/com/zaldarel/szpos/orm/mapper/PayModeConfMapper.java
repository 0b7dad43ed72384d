package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PayModeConfDB;

/**
 * 支付方式设置表(sys_pay_mode_conf)-ORM层接口
 * 
 */
public interface PayModeConfMapper extends BaseMapper<PayModeConfDB>, DeleteMapper<PayModeConfDB> {
}
