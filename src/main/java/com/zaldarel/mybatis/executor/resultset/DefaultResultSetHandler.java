/*
 * A handler is built for each query from the statement, the paging bounds and an optional result
 * handler. handleResultSets then reads the set, skipping rows before the offset and stopping at
 * the limit. It builds each kept row with getRowValue, passes it to the result handler and
 * collects it in the returned list. The column-to-field maps of each result class are built once
 * by columnFields and held in a static cache shared by all instances; fieldForColumn gives other
 * callers the same lookup.
 */
package com.zaldarel.mybatis.executor.resultset;

import com.zaldarel.mybatis.executor.ExecutorException;
import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.ResultMap;
import com.zaldarel.mybatis.reflection.MetaObject;
import com.zaldarel.mybatis.session.ResultHandler;
import com.zaldarel.mybatis.session.RowBounds;
import com.zaldarel.mybatis.type.TypeHandler;
import com.zaldarel.mybatis.type.TypeHandlerRegistry;
import com.zaldarel.szpos.services.dbsvc.DBTools;
import com.zaldarel.szpos.services.dbsvc.TableInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns the rows of a query into the statement's result type. A type with a type handler (String,
 * numbers, Date...) takes the first column. Any other type is created with its no-argument
 * constructor and each column is written to the field it names: the result map's property, the
 * column TableInfo gives the field for a @Table entity, or else the field whose name matches the
 * column without case and underscores (order_no and orderNo, ext_1 and ext1). Columns that name no
 * field are skipped.
 */
public class DefaultResultSetHandler {
    /**
     * Keyed by result class. A concurrent map lets handlers on several threads fill and read it,
     * and nothing in this class removes entries.
     */
    private static final Map<Class<?>, Map<String, Field>> COLUMN_FIELDS = new ConcurrentHashMap<>();

    private final MappedStatement mappedStatement;
    private final RowBounds rowBounds;
    private final ResultHandler resultHandler;
    private final TypeHandlerRegistry typeHandlerRegistry;

    public DefaultResultSetHandler(MappedStatement mappedStatement, RowBounds rowBounds, ResultHandler resultHandler) {
        this.mappedStatement = mappedStatement;
        // A null bounds object falls back to RowBounds.DEFAULT, so the loop needs no null check.
        this.rowBounds = rowBounds == null ? RowBounds.DEFAULT : rowBounds;
        this.resultHandler = resultHandler;
        this.typeHandlerRegistry = mappedStatement.getConfiguration().getTypeHandlerRegistry();
    }

    public List handleResultSets(AdapterResultSet rs) throws SQLException {
        // A named result map takes precedence over the result type, and its own type is used for
        // the rows.
        ResultMap resultMap = mappedStatement.getResultMap() == null ? null
                : mappedStatement.getConfiguration().getResultMap(mappedStatement.getResultMap());
        Class<?> type = resultMap != null ? resultMap.getType() : mappedStatement.getResultType();
        List<Object> list = new ArrayList<>();
        int row = 0;
        while (rs.next()) {
            // row counts every row read, so offset rows are consumed but not mapped. With offset
            // 10 and limit 5, rows 11 to 15 (counted from 1) are mapped, and row 16 is read only
            // to find that the limit is reached.
            if (row++ < rowBounds.getOffset()) {
                continue;
            }
            if (list.size() >= rowBounds.getLimit()) {
                break;
            }
            Object value = getRowValue(rs, type, resultMap);
            // The result handler sees each row as it is built, and the row is still added to the
            // returned list.
            if (resultHandler != null) {
                resultHandler.handleResult(value);
            }
            list.add(value);
        }
        return list;
    }

    private Object getRowValue(AdapterResultSet rs, Class<?> type, ResultMap resultMap) throws SQLException {
        // Scalar results: when a type handler exists for the type, only column 0 is read, and a
        // set with no columns gives null.
        if (typeHandlerRegistry.hasTypeHandler(type)) {
            return rs.getColumnCount() == 0 ? null : typeHandlerRegistry.getTypeHandler(type).getResult(rs, 0);
        }
        Object result = newInstance(type);
        Map<String, Field> fields = columnFields(type);
        for (int i = 0; i < rs.getColumnCount(); i++) {
            String column = rs.getColumnName(i);
            Field field = null;
            // The result map is checked first, so a mapped property overrides the name-based
            // match.
            String property = resultMap == null ? null : resultMap.getProperty(column);
            if (property != null) {
                field = MetaObject.findField(type, property);
            }
            if (field == null) {
                field = fields.get(normalize(column));
            }
            if (field == null) {
                continue;
            }
            TypeHandler<?> handler = typeHandlerRegistry.getTypeHandler(field.getType());
            // A column whose field type has no handler is skipped rather than failing the row.
            if (handler == null) {
                continue;
            }
            Object value = handler.getResult(rs, i);
            // Field.set rejects null for a primitive field, so the field keeps its default, for
            // example 0 for an int.
            if (value == null && field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.set(result, value);
            } catch (IllegalAccessException e) {
                throw new ExecutorException("Cannot set " + field + " from column " + column, e);
            }
        }
        return result;
    }

    /**
     * The field a column of the type's rows is written to, or null.
     */
    public static Field fieldForColumn(Class<?> type, String column) {
        return columnFields(type).get(normalize(column));
    }

    private static Object newInstance(Class<?> type) {
        try {
            // setAccessible lets a private no-argument constructor work. A type without one fails
            // here with an ExecutorException.
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ExecutorException("Cannot create an instance of " + type.getName() + " for a result row", e);
        }
    }

    /**
     * "ORDER_NO" and "orderNo" both become "orderno".
     */
    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    private static Map<String, Field> columnFields(Class<?> type) {
        return COLUMN_FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> map = new HashMap<>();
            // Subclass fields are visited first and putIfAbsent keeps them, so a subclass field
            // hides a superclass field of the same normalized name. Static and final fields are
            // never entered.
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.putIfAbsent(normalize(f.getName()), f);
                }
            }
            // TableInfo mappings are put after the name-based ones and overwrite them, so an
            // entity's declared column name takes precedence. Non-key columns are put last and
            // would replace the primary key entry if their names normalize the same.
            TableInfo tableInfo = DBTools.getTableInfo(t);
            if (tableInfo != null) {
                if (tableInfo.getPrimaryKey() != null) {
                    tableInfo.getPrimaryKey().getField().setAccessible(true);
                    map.put(normalize(tableInfo.getPrimaryKey().getColumnName()), tableInfo.getPrimaryKey().getField());
                }
                for (TableInfo.ColumnInfo column : tableInfo.getColumnList()) {
                    column.getField().setAccessible(true);
                    map.put(normalize(column.getColumnName()), column.getField());
                }
            }
            return map;
        });
    }
}
