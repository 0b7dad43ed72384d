package com.zaldarel.mybatis.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Result type, the columns (lower case) mapped to a property other than the one named like them,
 * and the list properties filled by a nested select.
 */
public class ResultMap {
    private final String id;
    private final Class<?> type;
    private final Map<String, String> columnProperties;
    private final List<NestedSelect> nestedSelects = new ArrayList<>();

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
        return columnProperties.get(column.toLowerCase(Locale.ROOT));
    }

    public List<NestedSelect> getNestedSelects() {
        return nestedSelects;
    }

    /**
     * The property is filled by the statement "select", keyed by the row's value of "column".
     */
    public static class NestedSelect {
        private final String property;
        private final String column;
        private final String select;

        public NestedSelect(String property, String column, String select) {
            this.property = property;
            this.column = column;
            this.select = select;
        }

        public String getProperty() {
            return property;
        }

        public String getColumn() {
            return column;
        }

        public String getSelect() {
            return select;
        }
    }
}
