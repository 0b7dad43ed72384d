/*
 * Maps exact Java classes to lambdas that each read one column of an AdapterResultSet. The
 * constructor fills in the built-in set, and register adds or replaces entries. getTypeHandler
 * returns null for any class that is not registered, since lookup is an exact HashMap match with
 * no superclass search.
 */
package com.zaldarel.mybatis.type;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The Java types the ORM binds and reads as single values. Dates are stored as epoch
 * milliseconds, BigDecimal as text, byte[] as a blob.
 */
public class TypeHandlerRegistry {
    private final Map<Class<?>, TypeHandler<?>> handlers = new HashMap<>();
    /**
     * Checks wasNull first and otherwise returns the column as text, whatever the value's type.
     */
    private final TypeHandler<Object> unknownTypeHandler = (rs, i) -> rs.wasNull(i) ? null : rs.getString(i);

    public TypeHandlerRegistry() {
        // The only built-in handler with no wasNull check; it returns whatever getString gives.
        TypeHandler<String> string = (rs, i) -> rs.getString(i);
        TypeHandler<Integer> integer = (rs, i) -> rs.wasNull(i) ? null : rs.getInt(i);
        TypeHandler<Long> along = (rs, i) -> rs.wasNull(i) ? null : rs.getLong(i);
        TypeHandler<Short> ashort = (rs, i) -> rs.wasNull(i) ? null : rs.getShort(i);
        TypeHandler<Double> adouble = (rs, i) -> rs.wasNull(i) ? null : rs.getDouble(i);
        TypeHandler<Float> afloat = (rs, i) -> rs.wasNull(i) ? null : rs.getFloat(i);
        TypeHandler<Boolean> bool = (rs, i) -> rs.wasNull(i) ? null : rs.getBoolean(i);
        // Reads text and parses it, so the stored value must be a decimal byte such as "-12";
        // anything outside -128..127 throws NumberFormatException.
        TypeHandler<Byte> abyte = (rs, i) -> rs.wasNull(i) ? null : Byte.valueOf(rs.getString(i));
        register(String.class, string);
        // Wrapper and primitive classes share one handler, so a SQL NULL yields null even for
        // int.class, and a caller must not unbox the result blindly.
        register(Integer.class, integer);
        register(int.class, integer);
        register(Long.class, along);
        register(long.class, along);
        register(Short.class, ashort);
        register(short.class, ashort);
        register(Double.class, adouble);
        register(double.class, adouble);
        register(Float.class, afloat);
        register(float.class, afloat);
        register(Boolean.class, bool);
        register(boolean.class, bool);
        register(Byte.class, abyte);
        register(byte.class, abyte);
        register(BigDecimal.class, (rs, i) -> rs.wasNull(i) ? null : new BigDecimal(rs.getString(i)));
        register(byte[].class, (rs, i) -> rs.wasNull(i) ? null : rs.getBytes(i));
        // The column holds epoch milliseconds, so a stored 1500 becomes a Date 1.5 seconds after
        // the epoch.
        register(java.util.Date.class, (rs, i) -> rs.wasNull(i) ? null : new java.util.Date(rs.getLong(i)));
        register(java.sql.Date.class, (rs, i) -> rs.wasNull(i) ? null : rs.getDate(i));
        register(java.sql.Time.class, (rs, i) -> rs.wasNull(i) ? null : rs.getTime(i));
        register(java.sql.Timestamp.class, (rs, i) -> rs.wasNull(i) ? null : rs.getTimestamp(i));
    }

    public <T> void register(Class<T> type, TypeHandler<? extends T> handler) {
        // A later register for the same class replaces the built-in handler.
        handlers.put(type, handler);
    }

    public boolean hasTypeHandler(Class<?> type) {
        return type != null && handlers.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> TypeHandler<T> getTypeHandler(Class<T> type) {
        return (TypeHandler<T>) handlers.get(type);
    }

    /**
     * The handler of parameter mappings, whose Java type is only known when the value is bound.
     */
    public TypeHandler<Object> getUnknownTypeHandler() {
        return unknownTypeHandler;
    }
}
