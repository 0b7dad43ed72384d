package com.zaldarel.mybatis.general.injector;

import com.zaldarel.mybatis.builder.MapperBuilderAssistant;
import com.zaldarel.mybatis.general.mapper.BaseMapper;
import com.zaldarel.mybatis.general.mapper.DeleteMapper;
import com.zaldarel.szpos.services.dbsvc.DBTools;
import com.zaldarel.szpos.services.dbsvc.TableInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Injects the generic statements into a mapper that extends BaseMapper or DeleteMapper, using the
 * TableInfo of the entity named as the type argument. Statements the mapper already declares are
 * kept (AbstractMethod skips them).
 */
public abstract class AbstractSqlInjector implements ISqlInjector {

    @Override
    public void inspectInject(MapperBuilderAssistant builderAssistant, Class<?> mapperClass) {
        Class<?> modelClass = extractModelClass(mapperClass);
        if (modelClass == null) {
            return;
        }
        TableInfo tableInfo = DBTools.getTableInfo(modelClass);
        if (tableInfo == null) {
            return;
        }
        tableInfo.setConfigration(builderAssistant.getConfiguration());
        for (AbstractMethod method : getMethodList(mapperClass)) {
            method.inject(builderAssistant, mapperClass, modelClass, tableInfo);
        }
    }

    public abstract List<AbstractMethod> getMethodList(Class<?> mapperClass);

    /**
     * The T of the first BaseMapper&lt;T&gt; or DeleteMapper&lt;T&gt; the mapper extends, or null.
     */
    protected Class<?> extractModelClass(Class<?> mapperClass) {
        for (Type type : mapperClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                Type raw = pt.getRawType();
                if ((raw == BaseMapper.class || raw == DeleteMapper.class)
                        && pt.getActualTypeArguments()[0] instanceof Class) {
                    return (Class<?>) pt.getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
