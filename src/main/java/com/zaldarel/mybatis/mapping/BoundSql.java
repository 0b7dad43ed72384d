package com.zaldarel.mybatis.mapping;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SQL of one call, with "?" in place of each #{...}, the matching parameter mappings in order,
 * and the values the dynamic SQL bound on the way (foreach items, _parameter).
 */
public class BoundSql {
    private final String sql;
    private final List<ParameterMapping> parameterMappings;
    private final Object parameterObject;
    private final Map<String, Object> additionalParameters = new HashMap<>();

    public BoundSql(String sql, List<ParameterMapping> parameterMappings, Object parameterObject) {
        this.sql = sql;
        this.parameterMappings = parameterMappings;
        this.parameterObject = parameterObject;
    }

    public String getSql() {
        return sql;
    }

    public List<ParameterMapping> getParameterMappings() {
        return parameterMappings;
    }

    public Object getParameterObject() {
        return parameterObject;
    }

    public boolean hasAdditionalParameter(String name) {
        return additionalParameters.containsKey(name);
    }

    public void setAdditionalParameter(String name, Object value) {
        additionalParameters.put(name, value);
    }

    public Object getAdditionalParameter(String name) {
        return additionalParameters.get(name);
    }

    /**
     * The same call with other SQL text (used for paging); mappings and bound values are kept.
     */
    public BoundSql withSql(String newSql) {
        BoundSql copy = new BoundSql(newSql, parameterMappings, parameterObject);
        copy.additionalParameters.putAll(additionalParameters);
        return copy;
    }
}
