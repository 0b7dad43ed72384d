package com.zaldarel.mybatis.mapping;

/**
 * Makes the SQL of a statement for one parameter object.
 */
public interface SqlSource {
    BoundSql getBoundSql(Object parameterObject);
}
