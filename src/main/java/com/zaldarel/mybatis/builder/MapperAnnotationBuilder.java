/*
 * Reads a mapper interface's annotations into the configuration in three passes over its public
 * methods. The first pass builds a ResultMap for each @Results, keeping plain column mappings
 * apart from nested selects. The second turns each annotated method's SQL into a mapped statement
 * through XMLScriptBuilder and the assistant. The last lets the configured sql injector add its
 * own statements. Every result map is registered before any statement is added, so a @ResultMap on
 * one method can name a map declared on another, whatever order getMethods returns.
 */
package com.zaldarel.mybatis.builder;

import com.zaldarel.mybatis.annotations.Delete;
import com.zaldarel.mybatis.annotations.Insert;
import com.zaldarel.mybatis.annotations.Result;
import com.zaldarel.mybatis.annotations.ResultMap;
import com.zaldarel.mybatis.annotations.Results;
import com.zaldarel.mybatis.annotations.Select;
import com.zaldarel.mybatis.annotations.Update;
import com.zaldarel.mybatis.builder.xml.XMLScriptBuilder;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.mybatis.mapping.StatementType;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.mybatis.session.OrmConfigration;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the statements of a mapper interface: first the result maps (@Results), then one
 * statement per method with @Select/@Insert/@Update/@Delete (the first of overloads wins), then
 * the generic statements of the sql injector for the methods left.
 */
public class MapperAnnotationBuilder {
    private final OrmConfigration configuration;
    private final MapperBuilderAssistant assistant;
    private final Class<?> type;

    public MapperAnnotationBuilder(OrmConfigration configuration, Class<?> type) {
        this.configuration = configuration;
        this.assistant = new MapperBuilderAssistant(configuration);
        this.type = type;
    }

    public void parse() {
        // applyCurrentNamespace below prefixes ids with this name.
        assistant.setCurrentNamespace(type.getName());
        for (Method method : type.getMethods()) {
            Results results = method.getAnnotation(Results.class);
            if (results != null) {
                Map<String, String> columns = new HashMap<>();
                for (Result result : results.value()) {
                    // Only plain mappings go into the column map; a @Many entry's column serves
                    // instead as the key for its nested select.
                    if (result.many().select().isEmpty()) {
                        // Column keys are lower-cased with Locale.ROOT, so the map does not depend
                        // on the device locale.
                        columns.put(result.column().toLowerCase(Locale.ROOT), result.property());
                    }
                }
                // Without an id the map is named after the method, e.g. listAll gets
                // "listAll-Result"; parseStatement derives the same name.
                String id = results.id().isEmpty() ? method.getName() + "-Result" : results.id();
                // The row type comes from getReturnType, so a method returning List<Sku> maps its
                // rows to Sku.
                com.zaldarel.mybatis.mapping.ResultMap resultMap = new com.zaldarel.mybatis.mapping.ResultMap(
                        assistant.applyCurrentNamespace(id), getReturnType(method), columns);
                for (Result result : results.value()) {
                    if (!result.many().select().isEmpty()) {
                        // The select id goes through applyCurrentNamespace, so MapperProxy can
                        // look up the nested statement directly by this id.
                        resultMap.getNestedSelects().add(new com.zaldarel.mybatis.mapping.ResultMap.NestedSelect(
                                result.property(), result.column(), assistant.applyCurrentNamespace(result.many().select())));
                    }
                }
                configuration.addResultMap(resultMap);
            }
        }
        for (Method method : type.getMethods()) {
            parseStatement(method);
        }
        // The namespace is set again before the injector runs, so its statements are registered
        // under this interface.
        assistant.setCurrentNamespace(type.getName());
        configuration.getSqlInjector().inspectInject(assistant, type);
    }

    private void parseStatement(Method method) {
        String sql;
        SqlCommandType commandType;
        // Annotations are checked in the order Select, Insert, Update, Delete; a method carrying
        // several uses the first one found.
        if (method.getAnnotation(Select.class) != null) {
            sql = method.getAnnotation(Select.class).value();
            commandType = SqlCommandType.SELECT;
        } else if (method.getAnnotation(Insert.class) != null) {
            sql = method.getAnnotation(Insert.class).value();
            commandType = SqlCommandType.INSERT;
        } else if (method.getAnnotation(Update.class) != null) {
            sql = method.getAnnotation(Update.class).value();
            commandType = SqlCommandType.UPDATE;
        } else if (method.getAnnotation(Delete.class) != null) {
            sql = method.getAnnotation(Delete.class).value();
            commandType = SqlCommandType.DELETE;
        } else {
            // Methods without any of these annotations are left to the sql injector.
            return;
        }
        // Overloads share one id, so only the first one getMethods yields gets a statement; the
        // others are skipped without notice.
        if (configuration.hasStatement(type.getName() + "." + method.getName())) {
            return;
        }
        boolean select = commandType == SqlCommandType.SELECT;
        String resultMap = null;
        // An explicit @ResultMap wins over the method's own @Results, whose default id matches the
        // one registered in parse.
        if (method.getAnnotation(ResultMap.class) != null) {
            resultMap = method.getAnnotation(ResultMap.class).value();
        } else if (method.getAnnotation(Results.class) != null) {
            Results results = method.getAnnotation(Results.class);
            resultMap = results.id().isEmpty() ? method.getName() + "-Result" : results.id();
        }
        // Selects register their row type as the result type; inserts, updates and deletes
        // register Integer, in line with the row count MapperProxy returns.
        assistant.addMappedStatement(method.getName(), new XMLScriptBuilder(configuration).parse(sql),
                StatementType.PREPARED, commandType, null, null, null, null, resultMap,
                select ? getReturnType(method) : Integer.class, null, !select, select, null);
    }

    /**
     * The row type of a select: the element type of a List or Page result, else the (boxed)
     * return type.
     */
    public static Class<?> getReturnType(Method method) {
        Class<?> returnType = method.getReturnType();
        Type generic = method.getGenericReturnType();
        // Only a parameterized List or Page is unwrapped; a raw List falls through and is returned
        // as it is.
        if ((Collection.class.isAssignableFrom(returnType) || Page.class.isAssignableFrom(returnType))
                && generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            // A nested generic such as List<Map<String, Object>> yields its raw type, Map.
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        // Primitives are boxed, e.g. int becomes Integer; char and void are returned unchanged.
        if (returnType.isPrimitive()) {
            if (returnType == int.class) return Integer.class;
            if (returnType == long.class) return Long.class;
            if (returnType == boolean.class) return Boolean.class;
            if (returnType == double.class) return Double.class;
            if (returnType == float.class) return Float.class;
            if (returnType == short.class) return Short.class;
            if (returnType == byte.class) return Byte.class;
        }
        return returnType;
    }
}
