package com.zaldarel.mybatis.session;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;

import java.sql.SQLException;

/**
 * The app's access to the database: mappers, plus plain SQL for schema work.
 */
public interface SqlSession {

    <T> T getMapper(Class<T> type);

    /**
     * Runs SQL that returns no rows (DDL and the like); a failure is thrown unchecked.
     */
    void execute(String sql);

    /**
     * Runs a query; the caller closes the result set.
     */
    AdapterResultSet rawQuery(String sql) throws SQLException;

    OrmConfigration getConfiguration();
}
