package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.szpos.orm.db.OrderTrainDB;

/**
 * 训练订单表-ORM层接口
 * 
 */
public interface OrderTrainMapper extends BaseMapper<OrderTrainDB> {
}
