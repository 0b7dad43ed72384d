/*
 * Holds one statement's settings, all in final fields. getBoundSql hands each call's parameter
 * object to the SQL source, so all parameter-dependent SQL work happens there. The configuration
 * reference lets result handling look up the named result map and the type handler registry.
 */
package com.zaldarel.mybatis.mapping;

import com.zaldarel.mybatis.session.OrmConfigration;

/**
 * One registered statement: "namespace.method" id, command, SQL source and result type or map.
 */
public class MappedStatement {
    private final OrmConfigration configuration;
    private final String id;
    private final SqlSource sqlSource;
    private final StatementType statementType;
    private final SqlCommandType sqlCommandType;
    private final Class<?> parameterType;
    /**
     * The name of a result map in the configuration, or null. When it is set,
     * DefaultResultSetHandler uses the map's type instead of resultType.
     */
    private final String resultMap;
    private final Class<?> resultType;
    private final String keyProperty;

    public MappedStatement(OrmConfigration configuration, String id, SqlSource sqlSource, StatementType statementType,
                           SqlCommandType sqlCommandType, Class<?> parameterType, String resultMap,
                           Class<?> resultType, String keyProperty) {
        this.configuration = configuration;
        this.id = id;
        this.sqlSource = sqlSource;
        this.statementType = statementType;
        this.sqlCommandType = sqlCommandType;
        this.parameterType = parameterType;
        this.resultMap = resultMap;
        this.resultType = resultType;
        this.keyProperty = keyProperty;
    }

    public OrmConfigration getConfiguration() {
        return configuration;
    }

    public String getId() {
        return id;
    }

    public SqlSource getSqlSource() {
        return sqlSource;
    }

    public StatementType getStatementType() {
        return statementType;
    }

    public SqlCommandType getSqlCommandType() {
        return sqlCommandType;
    }

    public Class<?> getParameterType() {
        return parameterType;
    }

    public String getResultMap() {
        return resultMap;
    }

    public Class<?> getResultType() {
        return resultType;
    }

    public String getKeyProperty() {
        return keyProperty;
    }

    /**
     * Delegates to the SQL source with this call's parameter object; the statement itself keeps no
     * per-call state.
     */
    public BoundSql getBoundSql(Object parameterObject) {
        return sqlSource.getBoundSql(parameterObject);
    }
}
