package com.zaldarel.szpos.orm.mapper;

import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;

/**
 * 商品分类商品表(plu_skucat_plu)-ORM层接口
 * 
 */
public interface PluSkuCatPluMapper extends BaseMapper<PluSkuCatPluDB>, DeleteMapper<PluSkuCatPluDB> {
}
