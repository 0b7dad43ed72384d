/*
 * Wraps an already filled configuration in DefaultSqlSessionFactory; nothing is parsed or checked
 * here.
 */
package com.zaldarel.mybatis.session;

import com.zaldarel.mybatis.session.defaults.DefaultSqlSessionFactory;

public class SqlSessionFactoryBuilder {

    public SqlSessionFactory build(OrmConfigration configuration) {
        return new DefaultSqlSessionFactory(configuration);
    }
}
