package com.zaldarel.mybatis.builder.xml.dynamic;

import com.zaldarel.mybatis.builder.SqlSourceBuilder;
import com.zaldarel.mybatis.mapping.BoundSql;
import com.zaldarel.mybatis.mapping.SqlSource;
import com.zaldarel.mybatis.session.OrmConfigration;

import java.util.Map;

/**
 * Builds the SQL of a node tree for each call, then binds its #{...} as parameters; the values
 * bound while building (foreach items, _parameter) travel with the BoundSql.
 */
public class DynamicSqlSource implements SqlSource {
    private final OrmConfigration configuration;
    private final SqlNode rootSqlNode;

    public DynamicSqlSource(OrmConfigration configuration, SqlNode rootSqlNode) {
        this.configuration = configuration;
        this.rootSqlNode = rootSqlNode;
    }

    @Override
    public BoundSql getBoundSql(Object parameterObject) {
        DynamicContext context = new DynamicContext(configuration, parameterObject);
        rootSqlNode.apply(context);
        SqlSourceBuilder builder = new SqlSourceBuilder(configuration);
        String sql = builder.parse(context.getSql());
        BoundSql boundSql = new BoundSql(sql, builder.getParameterMappings(), parameterObject);
        for (Map.Entry<String, Object> entry : context.getBindings().entrySet()) {
            boundSql.setAdditionalParameter(entry.getKey(), entry.getValue());
        }
        return boundSql;
    }
}
