package com.zaldarel.mybatis.builder;

import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.mybatis.mapping.SqlSource;
import com.zaldarel.mybatis.mapping.StatementType;
import com.zaldarel.mybatis.session.OrmConfigration;

/**
 * Registers statements of one mapper namespace in the configuration.
 */
public class MapperBuilderAssistant {
    private final OrmConfigration configuration;
    private String currentNamespace;

    public MapperBuilderAssistant(OrmConfigration configuration) {
        this.configuration = configuration;
    }

    public OrmConfigration getConfiguration() {
        return configuration;
    }

    public String getCurrentNamespace() {
        return currentNamespace;
    }

    public void setCurrentNamespace(String currentNamespace) {
        this.currentNamespace = currentNamespace;
    }

    /**
     * "id" and "resultMap" are qualified with the current namespace when they hold no dot. Fetch
     * size, timeout, parameter map, result set type and the cache flags are accepted for the
     * callers' sake; SQLite statements have no use for them.
     */
    public MappedStatement addMappedStatement(String id, SqlSource sqlSource, StatementType statementType,
                                              SqlCommandType sqlCommandType, Integer fetchSize, Integer timeout,
                                              String parameterMap, Class<?> parameterType, String resultMap,
                                              Class<?> resultType, Object resultSetType, boolean flushCache,
                                              boolean useCache, String keyProperty) {
        MappedStatement ms = new MappedStatement(configuration, applyCurrentNamespace(id), sqlSource, statementType,
                sqlCommandType, parameterType, resultMap == null ? null : applyCurrentNamespace(resultMap),
                resultType, keyProperty);
        configuration.addMappedStatement(ms);
        return ms;
    }

    public String applyCurrentNamespace(String base) {
        if (base.contains(".")) {
            return base;
        }
        return currentNamespace + "." + base;
    }
}
