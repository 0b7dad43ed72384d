/*
 * Holds one placeholder's settings in final fields: the property its value is read from, its
 * direction and the type handler for it. A BoundSql keeps these in the same order as the "?" marks
 * in its SQL.
 */
package com.zaldarel.mybatis.mapping;

import com.zaldarel.mybatis.type.TypeHandler;

/**
 * One "?" of a BoundSql: the property path it is read from.
 */
public class ParameterMapping {
    private final String property;
    private final ParameterMode mode;
    private final TypeHandler<?> typeHandler;

    public ParameterMapping(String property, ParameterMode mode, TypeHandler<?> typeHandler) {
        this.property = property;
        this.mode = mode;
        this.typeHandler = typeHandler;
    }

    public String getProperty() {
        return property;
    }

    public ParameterMode getMode() {
        return mode;
    }

    public TypeHandler<?> getTypeHandler() {
        return typeHandler;
    }
}
