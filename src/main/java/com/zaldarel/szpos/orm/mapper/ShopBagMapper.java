package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.ShopBagDB;

/**
 * 购物袋表-ORM层接口
 *
 */
public interface ShopBagMapper extends BaseMapper<ShopBagDB>,
        DeleteMapper<ShopBagDB> {
}
