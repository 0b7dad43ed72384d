/*
 * Central registry the ORM reads at run time. addMappers scans a package, and each new mapper
 * interface is handed, with this configuration, to MapperAnnotationBuilder; getMapper later wraps
 * a known interface in a MapperProxy bound to a session. Lookups by id throw
 * IllegalArgumentException when nothing is registered, while the has methods let callers test
 * first. Subclasses must supply newExecutor, which DefaultSqlSessionFactory calls once per opened
 * session.
 */
package com.zaldarel.mybatis.session;

import com.zaldarel.mybatis.binding.MapperProxy;
import com.zaldarel.mybatis.builder.MapperAnnotationBuilder;
import com.zaldarel.mybatis.executor.Executor;
import com.zaldarel.mybatis.executor.resultset.DefaultResultSetHandler;
import com.zaldarel.mybatis.general.injector.DefaultSqlInjector;
import com.zaldarel.mybatis.general.injector.ISqlInjector;
import com.zaldarel.mybatis.io.ResolverUtil;
import com.zaldarel.mybatis.mapping.BoundSql;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.ResultMap;
import com.zaldarel.mybatis.reflection.MetaObject;
import com.zaldarel.mybatis.type.TypeHandlerRegistry;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the mappers, their statements and result maps, and the type handlers. A platform
 * subclass supplies the executor and may find classes its own way (scanPackage).
 */
public abstract class OrmConfigration {
    protected final TypeHandlerRegistry typeHandlerRegistry = new TypeHandlerRegistry();
    protected final Map<String, MappedStatement> mappedStatements = new HashMap<>();
    protected final Map<String, ResultMap> resultMaps = new HashMap<>();
    /**
     * Guards addMapper so each interface is parsed at most once; getMapper refuses any type not in
     * this set.
     */
    protected final Set<Class<?>> knownMappers = new HashSet<>();
    protected ISqlInjector sqlInjector = new DefaultSqlInjector();

    /**
     * The classes whose name starts with packageName, carrying annotationClass when it is not null.
     * This one reads the class path; packageCodePath is for subclasses that read an app package.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends Class>> scanPackage(String packageName, Class annotationClass, String packageCodePath) {
        // A LinkedHashSet keeps the order in which ResolverUtil.find returns classes;
        // packageCodePath is not read in this version.
        Set classes = new LinkedHashSet<>();
        for (Class<?> type : ResolverUtil.find(packageName)) {
            // With a null annotationClass every found class is kept; otherwise only classes on
            // which getAnnotation finds that annotation.
            if (annotationClass == null || type.getAnnotation(annotationClass) != null) {
                classes.add(type);
            }
        }
        return classes;
    }

    public abstract Executor newExecutor();

    /**
     * Adds every interface found in the package as a mapper.
     */
    public void addMappers(String packageName, String packageCodePath) {
        // Passes a null annotation so every class in the package is scanned, then keeps only
        // interfaces; concrete classes are skipped.
        for (Class<?> type : scanPackage(packageName, null, packageCodePath)) {
            if (type.isInterface()) {
                addMapper(type);
            }
        }
    }

    public synchronized void addMapper(Class<?> type) {
        // Set.add returns false for a type already present, so repeat calls skip parsing;
        // synchronized makes this check and the parse one step across threads.
        if (knownMappers.add(type)) {
            new MapperAnnotationBuilder(this, type).parse();
        }
    }

    public boolean hasMapper(Class<?> type) {
        return knownMappers.contains(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getMapper(Class<T> type, SqlSession sqlSession) {
        // Each call builds a fresh JDK dynamic proxy whose calls go to a new MapperProxy holding
        // the given session, so a mapper stays tied to the session it came from.
        if (!knownMappers.contains(type)) {
            throw new IllegalArgumentException("Type " + type + " is not known to the configuration.");
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new MapperProxy(sqlSession, type));
    }

    public TypeHandlerRegistry getTypeHandlerRegistry() {
        return typeHandlerRegistry;
    }

    public ISqlInjector getSqlInjector() {
        return sqlInjector;
    }

    public MetaObject newMetaObject(Object object) {
        return MetaObject.forObject(object);
    }

    public DefaultResultSetHandler newResultSetHandler(MappedStatement mappedStatement, RowBounds rowBounds,
                                                       Object parameterObject, ResultHandler resultHandler, BoundSql boundSql) {
        return new DefaultResultSetHandler(mappedStatement, rowBounds, resultHandler);
    }

    public void addMappedStatement(MappedStatement ms) {
        // Keyed by getId; a statement whose id is already present replaces the earlier one without
        // warning.
        mappedStatements.put(ms.getId(), ms);
    }

    public boolean hasStatement(String statementName) {
        return mappedStatements.containsKey(statementName);
    }

    public MappedStatement getMappedStatement(String id) {
        MappedStatement ms = mappedStatements.get(id);
        if (ms == null) {
            throw new IllegalArgumentException("Mapped Statements collection does not contain value for " + id);
        }
        return ms;
    }

    public void addResultMap(ResultMap resultMap) {
        // Same rule as statements: a second result map with the same id replaces the first.
        resultMaps.put(resultMap.getId(), resultMap);
    }

    public ResultMap getResultMap(String id) {
        ResultMap resultMap = resultMaps.get(id);
        if (resultMap == null) {
            throw new IllegalArgumentException("Result Maps collection does not contain value for " + id);
        }
        return resultMap;
    }
}
