/*
 * Rewrites already-built SQL text for JDBC. Each #{...} placeholder becomes "?" and adds one
 * ParameterMapping, so the list order matches the order of the question marks. Mappings pile up in
 * the instance field across calls, which is why DynamicSqlSource makes a new builder for each SQL
 * it binds.
 */
package com.zaldarel.mybatis.builder;

import com.zaldarel.mybatis.mapping.ParameterMapping;
import com.zaldarel.mybatis.mapping.ParameterMode;
import com.zaldarel.mybatis.session.OrmConfigration;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each #{property} of the SQL into "?" and records its parameter mapping in order. Options
 * after a comma (#{x,jdbcType=VARCHAR}) are ignored.
 */
public class SqlSourceBuilder {
    private final OrmConfigration configuration;
    private final List<ParameterMapping> parameterMappings = new ArrayList<>();

    public SqlSourceBuilder(OrmConfigration configuration) {
        this.configuration = configuration;
    }

    public String parse(String sql) {
        StringBuilder out = new StringBuilder(sql.length());
        int from = 0;
        int start;
        // An unclosed "#{" ends the scan and the rest is copied unchanged. Example: "a=#{x,
        // jdbcType=INT} and b=#{ y }" gives "a=? and b=?" with mappings for x and y.
        while ((start = sql.indexOf("#{", from)) >= 0) {
            int end = sql.indexOf('}', start);
            if (end < 0) {
                break;
            }
            out.append(sql, from, start).append('?');
            String content = sql.substring(start + 2, end);
            int comma = content.indexOf(',');
            String property = (comma >= 0 ? content.substring(0, comma) : content).trim();
            parameterMappings.add(new ParameterMapping(property, ParameterMode.IN,
                    configuration.getTypeHandlerRegistry().getUnknownTypeHandler()));
            from = end + 1;
        }
        out.append(sql.substring(from));
        return out.toString();
    }

    public List<ParameterMapping> getParameterMappings() {
        return parameterMappings;
    }
}
