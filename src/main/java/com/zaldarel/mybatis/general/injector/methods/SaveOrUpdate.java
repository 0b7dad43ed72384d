/*
 * Registers saveOrUpdate as a REPLACE INTO over the table's insert columns. An existing row that
 * shares a primary or unique key is deleted and the new row is inserted in its place, while a new
 * key simply inserts.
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

public class SaveOrUpdate extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        SqlMethod sqlMethod = SqlMethod.SAVE_OR_UPDATE;
        String allInsertSqlColumn = table.getAllInsertSqlColumn();
        String allInsertSqlProperty = table.getAllInsertSqlProperty();
        // Filled exactly like insert: table name, then column list, then property placeholders, in
        // that order.
        String sql = String.format(sqlMethod.getSql(), table.getTableName(), allInsertSqlColumn, allInsertSqlProperty);

        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);

        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        String keyProperty = table.getPrimaryKey() != null ? table.getPrimaryKey().getField().getName() : null;
        // REPLACE is registered with the INSERT command type; it does not require a primary key,
        // so keyless tables also get this statement.
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.INSERT, modelClass, null, Integer.class, keyProperty);
    }
}
