/*
 * Registers deleteById, a DELETE on the entity's table filtered by its primary key column and
 * bound to the key's Java field through a #{} placeholder. Tables without a primary key get no
 * such statement.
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
 * 根据ID 删除数据
 */
public class DeleteById extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        // Without a primary key there is no column to filter on, so null is returned and nothing
        // is registered for this mapper.
        if (table.getPrimaryKey() == null) {
            return null;
        }

        SqlMethod sqlMethod = SqlMethod.DELETE_BY_ID;
        // For table t_user, key column user_id and field userId, the template becomes DELETE FROM
        // t_user WHERE user_id=#{userId}.
        String sql = String.format(sqlMethod.getSql(), table.getTableName(), table.getPrimaryKey().getColumnName(), table.getPrimaryKey().getField().getName());

        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);

        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        // The same key field name that the placeholder binds to is passed on as keyProperty.
        String keyProperty = table.getPrimaryKey().getField().getName();
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.DELETE, modelClass, null, Integer.class, keyProperty);
    }
}
