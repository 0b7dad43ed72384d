package com.zaldarel.mybatis.mapping;

import java.util.Map;

/**
 * Result type plus the columns (lower case) mapped to a property other than the one named like
 * them.
 */
public class ResultMap {
    private final String id;
    private final Class<?> type;
    private final Map<String, String> columnProperties;

    public ResultMap(String id, Class<?> type, Map<String, String> columnProperties) {
        this.id = id;
        this.type = type;
        this.columnProperties = columnProperties;
    }

    public String getId() {
        return id;
    }

    public Class<?> getType() {
        return type;
    }

    public String getProperty(String column) {
        return columnProperties.get(column.toLowerCase());
    }
}
