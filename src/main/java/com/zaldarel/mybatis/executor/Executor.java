package com.zaldarel.mybatis.executor;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.mapping.BoundSql;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.session.ResultHandler;
import com.zaldarel.mybatis.session.RowBounds;

import java.sql.SQLException;
import java.util.List;

/**
 * Runs mapped statements and plain SQL on the database.
 */
public interface Executor {

    /**
     * Runs an insert, update or delete and returns the number of rows it changed.
     */
    int update(MappedStatement ms, Object parameter) throws SQLException;

    List query(MappedStatement ms, Object parameter, RowBounds rowBounds, ResultHandler resultHandler) throws SQLException;

    List query(MappedStatement ms, Object parameter, RowBounds rowBounds, ResultHandler resultHandler, BoundSql boundSql) throws SQLException;

    /**
     * The caller closes the result set.
     */
    AdapterResultSet rawQuery(String sql) throws SQLException;

    void execute(String sql) throws SQLException;

    List<BatchResult> flushStatements() throws SQLException;

    void commit(boolean required) throws SQLException;

    void rollback(boolean required) throws SQLException;

    void close(boolean forceRollback);

    boolean isClosed();
}
