/*
 * Registers insert, a single-row INSERT whose column list and value placeholders come from the
 * TableInfo. Because it needs no key column, it is registered for keyless tables too.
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

public class Insert extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        SqlMethod sqlMethod = SqlMethod.INSERT_ONE;
        String allInsertSqlColumn = table.getAllInsertSqlColumn();
        String allInsertSqlProperty = table.getAllInsertSqlProperty();
        // Slots are filled with the table name, then the columns, then the properties; the column
        // and property lists must line up position by position so that each value reaches its own
        // column.
        String sql = String.format(sqlMethod.getSql(), table.getTableName(), allInsertSqlColumn, allInsertSqlProperty);

        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);

        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        // keyProperty is null when there is no primary key and is otherwise the key's field name;
        // either way the statement is still registered.
        String keyProperty = table.getPrimaryKey() != null ? table.getPrimaryKey().getField().getName() : null;
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.INSERT, modelClass, null, Integer.class, keyProperty);
    }
}
