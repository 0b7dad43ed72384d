/*
 * Executes mapper interface calls against the session's configuration. invoke names the statement
 * from the interface and the method, pulls a Page out of the arguments and turns the rest into one
 * parameter object. It then runs a select through select, or any other command through
 * executor.update. After a select, loadNested fills the list properties declared by nested
 * selects, row by row and recursively. Any SQLException surfaces as an ExecutorException that
 * names the statement id.
 */
package com.zaldarel.mybatis.binding;

import com.zaldarel.mybatis.annotations.Param;
import com.zaldarel.mybatis.executor.Executor;
import com.zaldarel.mybatis.executor.ExecutorException;
import com.zaldarel.mybatis.executor.resultset.DefaultResultSetHandler;
import com.zaldarel.mybatis.mapping.BoundSql;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.ResultMap;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.mybatis.reflection.MetaObject;
import com.zaldarel.mybatis.session.RowBounds;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.mybatis.session.defaults.DefaultSqlSession;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the statement "mapperInterface.method" for each call of a mapper method.
 * <p>
 * Arguments: none gives null; a single argument without @Param is passed as it is, except a List,
 * which is passed as {"list": list}; otherwise a map holds each argument under its @Param name and
 * under its position ("0", "1", ...). A Page argument is not a parameter: it limits a select to
 * its page and receives the rows.
 * <p>
 * Results: inserts, updates and deletes give the changed row count (int, long, boolean or
 * nothing); selects give the list, the Page, or the single row (the first one, or null; 0/false
 * for a primitive).
 */
public class MapperProxy implements InvocationHandler {
    private final SqlSession sqlSession;
    private final Class<?> mapperInterface;

    public MapperProxy(SqlSession sqlSession, Class<?> mapperInterface) {
        this.sqlSession = sqlSession;
        this.mapperInterface = mapperInterface;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods are answered without a statement: equals and hashCode go by identity, and
        // toString returns a label.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return mapperInterface.getName() + " mapper proxy";
            }
        }
        // The id is the interface's full name plus the method name, so overloads share one
        // statement.
        MappedStatement ms = sqlSession.getConfiguration().getMappedStatement(mapperInterface.getName() + "." + method.getName());
        // The cast requires the session to be a DefaultSqlSession; its executor runs the SQL
        // directly.
        Executor executor = ((DefaultSqlSession) sqlSession).getExecutor();
        // findPage reads the raw arguments; convertArgs then leaves the Page out of the parameter.
        Page<Object> page = findPage(args);
        Object param = convertArgs(method, args);
        try {
            if (ms.getSqlCommandType() == SqlCommandType.SELECT) {
                return select(executor, ms, method, param, page);
            }
            // Every command other than SELECT goes through update, and the changed row count is
            // shaped to the method's return type.
            return rowCountResult(method.getReturnType(), executor.update(ms, param));
        } catch (SQLException e) {
            throw new ExecutorException("Error running " + ms.getId() + ": " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private Object select(Executor executor, MappedStatement ms, Method method, Object param, Page<Object> page) throws SQLException {
        List<Object> list;
        if (page != null) {
            BoundSql boundSql = ms.getBoundSql(param);
            // Paging is done in SQL: with size 20 and offset 40 the statement ends with " LIMIT 20
            // OFFSET 40".
            boundSql = boundSql.withSql(boundSql.getSql() + " LIMIT " + page.getSize() + " OFFSET " + page.getOffset());
            list = executor.query(ms, param, RowBounds.DEFAULT, null, boundSql);
            page.setRecords(list);
        } else {
            list = executor.query(ms, param, RowBounds.DEFAULT, null);
        }
        loadNested(executor, ms, param, list);
        Class<?> returnType = method.getReturnType();
        // A Page return type gets back the page that was passed in, whose records were set above.
        if (Page.class.isAssignableFrom(returnType)) {
            return page;
        }
        if (Collection.class.isAssignableFrom(returnType)) {
            return list;
        }
        // For a single-row method, rows after the first are ignored.
        Object first = list.isEmpty() ? null : list.get(0);
        // A primitive cannot be null: no row gives false for boolean and a zero of the matching
        // type otherwise, e.g. 0L for long.
        if (first == null && returnType.isPrimitive()) {
            return returnType == boolean.class ? Boolean.FALSE : rowCountResult(returnType, 0);
        }
        return first;
    }

    /**
     * Fills the list properties that the statement's result map loads by nested selects. Each
     * nested select gets the named arguments of the outer call plus the row's key (e.g. dscId), so
     * its SQL can narrow the child rows the same way the outer query chose the rows.
     */
    @SuppressWarnings("unchecked")
    private void loadNested(Executor executor, MappedStatement ms, Object param, List<Object> list) throws SQLException {
        if (ms.getResultMap() == null || list.isEmpty()) {
            return;
        }
        // The statement keeps only the map's id; the map itself is looked up in the configuration.
        ResultMap resultMap = ms.getConfiguration().getResultMap(ms.getResultMap());
        for (ResultMap.NestedSelect nested : resultMap.getNestedSelects()) {
            // The nested select id was already namespaced when the result map was built, so it
            // resolves directly.
            MappedStatement nestedMs = ms.getConfiguration().getMappedStatement(nested.getSelect());
            for (Object row : list) {
                // The key field is found from the column name and the target field from the
                // property; if either is missing, the whole query fails with an ExecutorException.
                Field key = DefaultResultSetHandler.fieldForColumn(row.getClass(), nested.getColumn());
                Field target = MetaObject.findField(row.getClass(), nested.getProperty());
                if (key == null || target == null) {
                    throw new ExecutorException("Cannot load " + nested.getProperty() + " of " + row.getClass().getName() + " by column " + nested.getColumn());
                }
                // A fresh map for each row, so one row's key never reaches the next row's query.
                Map<String, Object> nestedParam = new HashMap<>();
                if (param instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) param).entrySet()) {
                        // Positional keys ("0", "1") are dropped and only named arguments carry
                        // over, e.g. {"shopId": 7, "0": 7} with a row whose dscId is 3 gives
                        // {"shopId": 7, "dscId": 3}. A parameter that is not a map contributes
                        // nothing.
                        if (!e.getKey().matches("\\d+")) {
                            nestedParam.put(e.getKey(), e.getValue());
                        }
                    }
                }
                try {
                    // The key is stored under the field's name, replacing an outer argument of the
                    // same name.
                    nestedParam.put(key.getName(), key.get(row));
                    List<Object> rows = executor.query(nestedMs, nestedParam, RowBounds.DEFAULT, null);
                    // Recursing with the child statement and its parameter fills grandchildren the
                    // same way, at one query per row at each level.
                    loadNested(executor, nestedMs, nestedParam, rows);
                    target.set(row, rows);
                } catch (IllegalAccessException e) {
                    throw new ExecutorException("Cannot set " + target, e);
                }
            }
        }
    }

    /**
     * Shapes a count to the return type: 3 changed rows become 3L for long, true for boolean and
     * null for void.
     */
    private static Object rowCountResult(Class<?> returnType, int rowCount) {
        if (returnType == void.class) {
            return null;
        }
        if (returnType == int.class || returnType == Integer.class) {
            return rowCount;
        }
        if (returnType == long.class || returnType == Long.class) {
            return (long) rowCount;
        }
        if (returnType == boolean.class || returnType == Boolean.class) {
            return rowCount > 0;
        }
        if (returnType == short.class || returnType == Short.class) {
            return (short) rowCount;
        }
        if (returnType == double.class || returnType == Double.class) {
            return (double) rowCount;
        }
        if (returnType == float.class || returnType == Float.class) {
            return (float) rowCount;
        }
        if (returnType == byte.class || returnType == Byte.class) {
            return (byte) rowCount;
        }
        throw new ExecutorException("Mapper method " + returnType + " has an unsupported return type for a row count");
    }

    /**
     * The first Page argument is used; any later ones are ignored.
     */
    @SuppressWarnings("unchecked")
    private static Page<Object> findPage(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Page) {
                    return (Page<Object>) arg;
                }
            }
        }
        return null;
    }

    /**
     * Page and RowBounds arguments are skipped and take no position.
     */
    private static Object convertArgs(Method method, Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        Class<?>[] types = method.getParameterTypes();
        Map<String, Object> params = new HashMap<>();
        String singleName = null;
        Object single = null;
        int count = 0;
        for (int i = 0; i < args.length; i++) {
            if (Page.class.isAssignableFrom(types[i]) || RowBounds.class.isAssignableFrom(types[i])) {
                continue;
            }
            String name = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    name = ((Param) annotation).value();
                }
            }
            // Positions count only the kept arguments: for (@Param("id") long id, Page p, String
            // s) the map is {"id": id, "0": id, "1": s}.
            String position = String.valueOf(count++);
            if (name != null) {
                params.put(name, args[i]);
            }
            // putIfAbsent keeps an argument whose @Param is literally "0" or "1" from being
            // overwritten by a position.
            params.putIfAbsent(position, args[i]);
            // These hold the last kept argument; they matter only when it is the only one.
            singleName = name;
            single = args[i];
        }
        if (count == 0) {
            return null;
        }
        if (count == 1 && singleName == null) {
            // A lone unnamed List becomes {"list": list}, so the SQL refers to it as list, e.g. in
            // foreach.
            if (single instanceof List) {
                params.clear();
                params.put("list", single);
                return params;
            }
            return single;
        }
        return params;
    }
}
