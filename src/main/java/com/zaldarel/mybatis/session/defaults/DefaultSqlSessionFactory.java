/*
 * Opens DefaultSqlSession objects that all share the one configuration given at construction.
 */
package com.zaldarel.mybatis.session.defaults;

import com.zaldarel.mybatis.session.OrmConfigration;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.mybatis.session.SqlSessionFactory;

/**
 * Each session gets a new executor from the configuration.
 */
public class DefaultSqlSessionFactory implements SqlSessionFactory {
    private final OrmConfigration configuration;

    public DefaultSqlSessionFactory(OrmConfigration configuration) {
        this.configuration = configuration;
    }

    @Override
    public SqlSession openSession() {
        // newExecutor is called on every openSession, so whether sessions share an executor is up
        // to the configuration subclass.
        return new DefaultSqlSession(configuration, configuration.newExecutor());
    }

    @Override
    public OrmConfigration getConfiguration() {
        return configuration;
    }
}
