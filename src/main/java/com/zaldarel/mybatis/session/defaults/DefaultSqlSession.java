/*
 * Binds one configuration to one executor. Mapper requests go back to the configuration with this
 * session attached, and raw SQL goes straight to the executor.
 */
package com.zaldarel.mybatis.session.defaults;

import com.zaldarel.mybatis.executor.Executor;
import com.zaldarel.mybatis.executor.ExecutorException;
import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.session.OrmConfigration;
import com.zaldarel.mybatis.session.SqlSession;

import java.sql.SQLException;

public class DefaultSqlSession implements SqlSession {
    private final OrmConfigration configuration;
    private final Executor executor;

    public DefaultSqlSession(OrmConfigration configuration, Executor executor) {
        this.configuration = configuration;
        this.executor = executor;
    }

    @Override
    public <T> T getMapper(Class<T> type) {
        return configuration.getMapper(type, this);
    }

    @Override
    public void execute(String sql) {
        try {
            // A checked SQLException is wrapped in ExecutorException with the SQL text in the
            // message, keeping the original as its cause.
            executor.execute(sql);
        } catch (SQLException e) {
            throw new ExecutorException("Error executing: " + sql, e);
        }
    }

    @Override
    public AdapterResultSet rawQuery(String sql) throws SQLException {
        // Unlike execute, SQLException passes through unchanged.
        return executor.rawQuery(sql);
    }

    @Override
    public OrmConfigration getConfiguration() {
        return configuration;
    }

    public Executor getExecutor() {
        return executor;
    }
}
