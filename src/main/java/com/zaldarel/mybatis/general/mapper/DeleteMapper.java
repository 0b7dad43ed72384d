package com.zaldarel.mybatis.general.mapper;

/**
 * Adds the injected deleteAll statement, which empties the entity's table.
 */
public interface DeleteMapper<T> {

    int deleteAll();
}
