package com.zaldarel.mybatis.general.mapper;

import java.io.Serializable;
import java.util.List;

/**
 * Generic statements for the @Table entity T; their SQL is made by the sql injector from the
 * entity's TableInfo when the mapper is added. deleteAll is left to each mapper (or
 * DeleteMapper), since mappers declare it with different return types.
 */
public interface BaseMapper<T> {

    int insert(T entity);

    /**
     * REPLACE INTO for every element, in one transaction.
     */
    int insertList(List<T> list);

    int deleteById(Serializable id);

    T getById(Serializable id);

    int updateById(T entity);

    int saveOrUpdate(T entity);
}
