package com.zaldarel.mybatis.type;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;

import java.sql.SQLException;

/**
 * Reads one column of the current row as a Java type; a SQL NULL gives null.
 */
public interface TypeHandler<T> {
    T getResult(AdapterResultSet rs, int columnIndex) throws SQLException;
}
