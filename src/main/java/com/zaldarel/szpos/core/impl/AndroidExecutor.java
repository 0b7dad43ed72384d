/*
 * Runs mapped statements against an on-device SQLite database for the ORM. update and query take a
 * MappedStatement, build its SQL through getBoundSql, turn its parameter mappings into a
 * positional value array with getParaeter, and execute it on the writable or readable database of
 * the one DataBaseHelper held for the executor's life. An insert whose Map parameter carries a
 * "list" entry runs row by row inside one SQLite transaction; any other write runs alone and may
 * copy the new row id back into the parameter. Query rows reach the configuration's result set
 * handler wrapped in AndroidResultSet, and the commit, rollback and flush hooks do nothing.
 */
package com.zaldarel.szpos.core.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldarel.mybatis.executor.BatchResult;
import com.zaldarel.mybatis.executor.Executor;
import com.zaldarel.mybatis.executor.ExecutorException;
import com.zaldarel.mybatis.executor.result.AdapterResultSet;
import com.zaldarel.mybatis.mapping.BoundSql;
import com.zaldarel.mybatis.mapping.MappedStatement;
import com.zaldarel.mybatis.mapping.ParameterMapping;
import com.zaldarel.mybatis.mapping.ParameterMode;
import com.zaldarel.mybatis.mapping.SqlCommandType;
import com.zaldarel.mybatis.reflection.MetaObject;
import com.zaldarel.mybatis.reflection.property.PropertyTokenizer;
import com.zaldarel.mybatis.session.OrmConfigration;
import com.zaldarel.mybatis.session.ResultHandler;
import com.zaldarel.mybatis.session.RowBounds;
import com.zaldarel.mybatis.type.TypeHandlerRegistry;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AndroidExecutor implements Executor {

    /**
     * Opened once in the constructor for the file sz_pos.db at schema version 1; every method gets
     * its database handle from here.
     */
    private DataBaseHelper databaseHelper;
    /**
     * Taken from the configuration; getParaeter uses it to tell a plain value parameter from a
     * bean or map, and update uses it to convert the inserted row id.
     */
    private TypeHandlerRegistry typeHandlerRegistry;

    public AndroidExecutor(Context context, OrmConfigration configration){
        this.databaseHelper = new DataBaseHelper(context, "sz_pos.db", null, 1);
        // 性能设置
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        writableDatabase.rawQuery("pragma synchronous = FULL;", null);
        writableDatabase.rawQuery("pragma temp_store  = memory;", null);
        typeHandlerRegistry = configration.getTypeHandlerRegistry();
    }

    /**
     * Returns the affected row count: for a batch insert the number of list elements, otherwise
     * SQLite's changes() after the single statement.
     */
    @Override
    public int update(MappedStatement ms, Object parameter) throws SQLException {
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        // The batch path applies only to INSERT statements whose parameter is a Map with a
        // non-null "list" entry; everything else falls through to the single statement path.
        if (ms.getSqlCommandType().equals(SqlCommandType.INSERT)){
            // 查看模板参数是不是有List列表
            if (parameter instanceof Map) {
                Object list = ((Map)parameter).get("list");
                if (list != null){
                    List<Object> result = new ArrayList<>();
                    List<Object> objects;
                    try {
                        objects = (List<Object>)list;
                        if (Lists.isNotEmpty(objects)) {
                            // One transaction wraps all rows, so if any element fails,
                            // endTransaction runs without setTransactionSuccessful and SQLite
                            // rolls the whole batch back.
                            writableDatabase.beginTransaction();
                            for (Object object : objects) {
                                // Each element is bound on its own, so the SQL and its arguments
                                // come from that element rather than from the whole map; no row id
                                // is copied back on this path.
                                BoundSql boundSql = ms.getBoundSql(object);
                                Object[] paramValues = getParaeter(ms, boundSql, object);
                                writableDatabase.execSQL(boundSql.getSql(), paramValues);
                            }
                            writableDatabase.setTransactionSuccessful();
                        }
                    } catch (Exception e) {
                        // A "list" value that is not a List fails the cast above and is reported
                        // as an SQLException as well.
                        throw new SQLException(e);
                    }finally {
                        try {
                            writableDatabase.endTransaction();
                        }catch (Exception e){}
                    }
                    // For an empty list no statement runs and 0 is returned.
                    return objects.size();
                }
            }
        }
        // Single statement path: the result is the number of rows the statement changed.
        BoundSql boundSql = ms.getBoundSql(parameter);
        Object[] paramValues = getParaeter(ms, boundSql, parameter);
        writableDatabase.execSQL(boundSql.getSql(), paramValues);

        // 当是insert的操作时，回填最后添加的数据Id
        if (ms.getSqlCommandType().equals(SqlCommandType.INSERT) && StrKit.isNotBlank(ms.getKeyProperty())){
            // 取出最后的主键赋值
            String keyProperty = ms.getKeyProperty();
            // last_insert_rowid() is per connection, so it is read on the same writable connection
            // right after execSQL; the value in column 0 is converted by the type handler for the
            // key property's setter type, e.g. a Long id receives 42 when the row got rowid 42.
            try (Cursor cursor = writableDatabase.rawQuery("select last_insert_rowid();", null)) {
                // 获取属性
                MetaObject metaObject = ms.getConfiguration().newMetaObject(parameter);
                // A parameter without a writable key property, such as a plain String, is left
                // untouched.
                if (metaObject.hasSetter(keyProperty)) {
                    Class<?> keyType = metaObject.getSetterType(keyProperty);
                    if (cursor.moveToNext()) {
                        metaObject.setValue(keyProperty, typeHandlerRegistry.getTypeHandler(keyType).getResult(new AndroidResultSet(cursor), 0));
                    }
                }
            }catch (Exception e){
                throw new SQLException(e);
            }
        }
        // changes() counts rows changed by the most recent INSERT, UPDATE or DELETE on this
        // connection; the SELECT above does not alter it.
        try (Cursor cursor = writableDatabase.rawQuery("select changes();", null)) {
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Builds the SQL from the parameter and delegates to the five-argument overload.
     */
    @Override
    public List query(MappedStatement ms, Object parameter, RowBounds rowBounds, ResultHandler resultHandler) throws SQLException {
        BoundSql boundSql = ms.getBoundSql(parameter);
        return query(ms, parameter, rowBounds, resultHandler, boundSql);
    }

    @Override
    public List query(MappedStatement ms, Object parameter, RowBounds rowBounds, ResultHandler resultHandler, BoundSql boundSql) throws SQLException {
        SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        Object[] paramValues = getParaeter(ms, boundSql, parameter);
        String[] strArr = null;
        // rawQuery takes only string arguments, so each value is bound as its toString(); a null
        // becomes the empty string, and a Date already arrives as epoch milliseconds, e.g. "1000".
        if (paramValues != null && paramValues.length != 0){
            strArr = new String[paramValues.length];
            for (int i=0; i < paramValues.length; i++){
                if(!Objects.isNull(paramValues[i])){
                    strArr[i] = paramValues[i].toString();
                }else {
                    strArr[i] = "";
                }
            }
        }
        try {
            // The cursor is closed when this block ends, so the result set handler must read every
            // row it needs before returning.
            try (Cursor cursor = readableDatabase.rawQuery(boundSql.getSql(), strArr)) {
                return ms.getConfiguration().newResultSetHandler(ms, rowBounds, parameter, resultHandler, boundSql)
                        .handleResultSets(new AndroidResultSet(cursor));
            }
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }
    @Override
    public AdapterResultSet rawQuery(String sql) throws SQLException {
        try {
            // The cursor is not closed here; the caller owns the returned AndroidResultSet and
            // must close it.
            Cursor cursor = this.databaseHelper.getReadableDatabase().rawQuery(sql, null);
            return new AndroidResultSet(cursor);
        }catch (Exception e){
            throw new SQLException(e);
        }
    }

    /**
     * Statements run immediately, so nothing is queued to flush.
     */
    @Override
    public List<BatchResult> flushStatements() throws SQLException {
        return Collections.EMPTY_LIST;
    }

    /**
     * Transactions exist only inside the batch insert path, so close, commit and rollback have no
     * state to act on.
     */
    @Override
    public void close(boolean forceRollback) {

    }

    @Override
    public void commit(boolean required) throws SQLException {

    }

    @Override
    public void rollback(boolean required) throws SQLException {

    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public void execute(String sql) throws SQLException {
        try {
            this.databaseHelper.getReadableDatabase().execSQL(sql);
        }catch (Exception e){
            throw new SQLException(e);
        }

    }

    /**
     * Builds the arguments for the SQL's ? markers in the order of the parameter mappings,
     * skipping OUT mappings, so the array can be shorter than the mapping list.
     */
    private Object[] getParaeter(MappedStatement ms, BoundSql boundSql, Object parameterObject) {
        List<ParameterMapping> parameterMappings = boundSql.getParameterMappings();
        List<Object> valueList = new ArrayList<>();
        if (parameterMappings != null) {
            MetaObject metaObject = parameterObject == null ? null : ms.getConfiguration().newMetaObject(parameterObject);
            for (int i = 0; i < parameterMappings.size(); i++) {
                ParameterMapping parameterMapping = parameterMappings.get(i);
                if (parameterMapping.getMode() != ParameterMode.OUT) {
                    Object value;
                    String propertyName = parameterMapping.getProperty();
                    PropertyTokenizer prop = new PropertyTokenizer(propertyName);
                    // Lookup order: no parameter gives null; a parameter with its own type
                    // handler, such as a String or Integer, is itself the value for every marker;
                    // then additional parameters by full name; then foreach items; last the
                    // property path on the parameter object.
                    if (parameterObject == null) {
                        value = null;
                    } else if (typeHandlerRegistry.hasTypeHandler(parameterObject.getClass())) {
                        value = parameterObject;
                    } else if (boundSql.hasAdditionalParameter(propertyName)) {
                        value = boundSql.getAdditionalParameter(propertyName);
                    } else if (propertyName.startsWith("__frch_") && boundSql.hasAdditionalParameter(prop.getName())) {
                        // foreach 生成的参数，从附加参数中取出后再按剩余属性路径取值
                        value = boundSql.getAdditionalParameter(prop.getName());
                        // E.g. for __frch_item_0.name the element stored under __frch_item_0 is
                        // fetched and the text after that name is read from it as a property path;
                        // a null element stays null.
                        if (value != null) {
                            value = ms.getConfiguration().newMetaObject(value).getValue(propertyName.substring(prop.getName().length()));
                        }
                    } else {
                        value = metaObject == null ? null : metaObject.getValue(propertyName);
                        // For a Map parameter with nothing under the property name, the mapping's
                        // position is tried as a key, so the third mapping reads key "2".
                        if (value == null && parameterObject instanceof Map) {
                            value = metaObject.getValue(String.valueOf(i));
                        }
                    }
                    // A mapping without a type handler aborts the statement with ExecutorException
                    // before anything executes.
                    if (parameterMapping.getTypeHandler() == null) {
                        throw new ExecutorException("There was no TypeHandler found for parameter " + propertyName + " of statement " + ms.getId());
                    }
                    // Dates are bound as epoch milliseconds, the form AndroidResultSet's getDate,
                    // getTime and getTimestamp read back.
                    if (value instanceof Date) {
                        valueList.add(((Date)value).getTime());
                    } else {
                        valueList.add(value);
                    }

                }
            }
        }
        return valueList.toArray();
    }
}
