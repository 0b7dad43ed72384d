/*
 * Opens sessions and returns the configuration behind them.
 */
package com.zaldarel.mybatis.session;

public interface SqlSessionFactory {

    SqlSession openSession();

    OrmConfigration getConfiguration();
}
