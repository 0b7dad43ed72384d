/*
 * Registers getById, a SELECT of the table's full column list for the row matching the primary
 * key, mapped back into the model class. It is skipped for tables without a primary key.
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

public class GetById extends AbstractMethod {
    @Override
    public MappedStatement injectMappedStatement(MapperBuilderAssistant builderAssistant, Class<?> mapperClass, Class<?> modelClass, TableInfo table) {
        if (table.getPrimaryKey() == null) {
            return null;
        }

        SqlMethod sqlMethod = SqlMethod.GET_BY_ID;
        //select %s from  %s where %s=#{%s}
        String sql = String.format(sqlMethod.getSql(), table.getAllSqlSelect(), table.getTableName(), table.getPrimaryKey().getColumnName(), table.getPrimaryKey().getField().getName());

        ArrayList<SqlNode> sqlNodes = new ArrayList<>();
        sqlNodes.add(new TextSqlNode(sql));
        MixedSqlNode mixedSqlNode = new MixedSqlNode(sqlNodes);

        DynamicSqlSource dynamicSqlSource = new DynamicSqlSource(this.configuration, mixedSqlNode);
        String keyProperty = table.getPrimaryKey().getField().getName();
        // SELECT makes addMappedStatement pass its flag pair as false, true, and modelClass serves
        // as both parameter and result type.
        return addMappedStatement(builderAssistant, mapperClass, this.getMethod(sqlMethod), dynamicSqlSource, SqlCommandType.SELECT, modelClass, null, modelClass, keyProperty);
    }
}
