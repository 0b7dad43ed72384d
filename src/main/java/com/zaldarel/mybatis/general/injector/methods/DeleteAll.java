/*
 * Registers a deleteAll statement that removes every row of the entity's table. It needs only the
 * table name, so unlike the id-based injectors it is added even when the table has no primary key.
 */
package com.zaldarel.mybatis.general.injector.methods;

import com.zaldarel.mybatis.builder.MapperBuilderAssistant;
import com.zaldarel.mybatis.builder.xml.dynamic.DynamicSqlSource;
import com.zaldarel.mybatis.builder.xml.dynamic.MixedSqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.SqlNode;
import com.zaldarel.mybatis.builder.xml.dynamic.TextSqlNode;
import com.zaldarel.mybatis.general.enums.SqlMethod;
import com.zaldarel.mybatis.general.injector.AbstractMethod;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.szpos.services.dbsvc.TableInfo;

import java.util.ArrayList;

/**
 * 删除所有数据
 */
public class DeleteAll extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        SqlMethod sqlMethod = SqlMethod.DELETE_ALL;
        // With table name t_user the template becomes DELETE FROM t_user followed by a newline,
        // with no WHERE clause and no #{} placeholder.
        String sql = String.format(sqlMethod.getSql(), table.getTableName());
        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);
        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        // No key property is given, and the result type is Integer, as for the other write
        // statements.
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.DELETE, modelClass, null, Integer.class, null);
    }
}
