/*
 * Base for the generic statement injectors: inject stores the builder assistant and its
 * configuration in fields, then hands off to the subclass's injectMappedStatement. That method
 * builds SQL from a SqlMethod template and the TableInfo, then registers it through
 * addMappedStatement. Registration is per mapper class and skips any id already present, so a
 * statement is added at most once per mapper namespace.
 */
package com.zaldarel.mybatis.general.injector;

import com.zaldarel.mybatis.builder.MapperBuilderAssistant;
import com.zaldarel.mybatis.general.enums.SqlMethod;
import com.zaldarel.mybatis.general.enums.StringPool;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.mybatis.mapping.SqlSource;
import com.zaldarel.mybatis.mapping.StatementType;
import com.zaldarel.mybatis.session.OrmConfigration;
import com.zaldarel.szpos.services.dbsvc.TableInfo;

/**
 * <p>
 * 定义注入方法接口
 * </p>
 */
public abstract class AbstractMethod implements StringPool {
    protected MapperBuilderAssistant builderAssistant;

    protected OrmConfigration configuration;


    public void inject(MapperBuilderAssistant builderAssistant, Class<?> mapperClass,
                       Class<?> modelClass, TableInfo table) {
        // These fields must be set before injectMappedStatement runs, because subclasses read
        // this.configuration when they build their DynamicSqlSource; calling injectMappedStatement
        // directly on a fresh instance would find it null.
        this.configuration = builderAssistant.getConfiguration();
        this.builderAssistant = builderAssistant;
        injectMappedStatement(builderAssistant, mapperClass, modelClass, table);
    }

    protected MappedStatement addMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass,
                                                 String id, SqlSource sqlSource, SqlCommandType sqlCommandType, Class<?> parameterType,
                                                 String resultMap, Class<?> resultType, String keyProperty) {
        String statementName = mapperClass.getName() + "." + id;
        builderAssistant.setCurrentNamespace(mapperClass.getName());
        // An existing statement with the same qualified name, for example
        // com.x.UserMapper.getById, is left in place and null is returned, so the first
        // registration wins.
        if (builderAssistant.getConfiguration().hasStatement(statementName)) {
            return null;
        }
        boolean select = sqlCommandType == SqlCommandType.SELECT ? true : false;
        return builderAssistant.addMappedStatement(
                id,
                sqlSource,
                StatementType.PREPARED,
                sqlCommandType,
                null, null, null, parameterType, resultMap, resultType, null,
                !select, select, keyProperty
        );
    }

    /**
     * mapper 语句对应方法名
     */
    public String getMethod(SqlMethod sqlMethod) {
        return sqlMethod.getMethod();
    }

    /**
     * 注入自定义方法
     */
    public abstract MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant,
                                                          Class<?> mapperClass, Class<?> modelClass, TableInfo table);
}
