package com.zaldarel.mybatis.builder.xml.dynamic;

import com.zaldarel.mybatis.reflection.MetaObject;
import com.zaldarel.mybatis.session.OrmConfigration;

import java.util.HashMap;
import java.util.Map;

/**
 * The SQL being built for one call and the names the SQL can read: "_parameter" (the whole
 * argument), the values bound by foreach, and the argument's own properties or map keys.
 */
public class DynamicContext {
    public static final String PARAMETER_OBJECT_KEY = "_parameter";

    private final ContextMap bindings;
    private final StringBuilder sqlBuilder = new StringBuilder();
    private final int[] uniqueNumber;

    public DynamicContext(OrmConfigration configuration, Object parameterObject) {
        MetaObject metaObject = parameterObject == null || parameterObject instanceof Map
                ? null : configuration.newMetaObject(parameterObject);
        this.bindings = new ContextMap(metaObject, parameterObject instanceof Map ? (Map<?, ?>) parameterObject : null);
        this.bindings.put(PARAMETER_OBJECT_KEY, parameterObject);
        this.uniqueNumber = new int[]{0};
    }

    private DynamicContext(DynamicContext parent) {
        this.bindings = parent.bindings;
        this.uniqueNumber = parent.uniqueNumber;
    }

    /**
     * A context sharing the bindings but collecting its own text, for nodes that rework the text
     * of their contents.
     */
    public DynamicContext child() {
        return new DynamicContext(this);
    }

    public Map<String, Object> getBindings() {
        return bindings;
    }

    public void bind(String name, Object value) {
        bindings.put(name, value);
    }

    public void appendSql(String sql) {
        sqlBuilder.append(sql).append(' ');
    }

    public String getSql() {
        return sqlBuilder.toString().trim();
    }

    public int getUniqueNumber() {
        return uniqueNumber[0]++;
    }

    static class ContextMap extends HashMap<String, Object> {
        private final MetaObject parameterMetaObject;
        private final Map<?, ?> parameterMap;

        ContextMap(MetaObject parameterMetaObject, Map<?, ?> parameterMap) {
            this.parameterMetaObject = parameterMetaObject;
            this.parameterMap = parameterMap;
        }

        @Override
        public Object get(Object key) {
            if (super.containsKey(key)) {
                return super.get(key);
            }
            if (parameterMap != null) {
                return parameterMap.get(key);
            }
            if (parameterMetaObject != null) {
                return parameterMetaObject.getValue(String.valueOf(key));
            }
            return null;
        }
    }
}
