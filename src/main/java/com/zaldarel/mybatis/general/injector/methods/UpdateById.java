/*
 * Registers updateById, an UPDATE whose SET clause comes from the TableInfo and whose WHERE clause
 * matches the primary key column against the key field. Tables without a primary key get no such
 * statement.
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
 * 根据ID 修改
 */
public class UpdateById extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        // Null here means that no updateById statement exists for this mapper.
        if (table.getPrimaryKey() == null) {
            return null;
        }

        SqlMethod sqlMethod = SqlMethod.UPDATE_BY_ID;
        // Slots in order are the table name, the SET list from getAllSqlSet, the key column and
        // the key field; with table t_user, key column id and field id, the text ends in WHERE
        // id=#{id}.
        String sql = String.format(sqlMethod.getSql(), table.getTableName(), table.getAllSqlSet(), table.getPrimaryKey().getColumnName(), table.getPrimaryKey().getField().getName());

        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);

        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        String keyProperty = table.getPrimaryKey().getField().getName();
        // UPDATE takes the non-select flag pair and an Integer result type.
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.UPDATE, modelClass, null, Integer.class, keyProperty);
    }
}
