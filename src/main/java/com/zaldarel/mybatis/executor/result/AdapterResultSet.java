/*
 * Callers call next before each row, including the first, and stop when it returns false. They
 * then read columns by name or by index and close the set when done. DefaultResultSetHandler walks
 * getColumnCount and getColumnName by index and passes that same index to the type handlers, so
 * every index-based getter here must use the same 0-based numbering.
 */
package com.zaldarel.mybatis.executor.result;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * The rows of a query, read like a JDBC result set but with 0-based column indexes (as a cursor
 * counts them). isDesktop tells a JDBC-backed implementation from a device one.
 */
public interface AdapterResultSet {

    /**
     * Returns false once there are no more rows; no column may be read before the first call
     * returns true.
     */
    boolean next() throws SQLException;

    void close() throws SQLException;

    String getString(String columnName) throws SQLException;

    boolean getBoolean(String columnName) throws SQLException;

    byte getByte(String columnName) throws SQLException;

    short getShort(String columnName) throws SQLException;

    int getInt(String columnName) throws SQLException;

    long getLong(String columnName) throws SQLException;

    float getFloat(String columnName) throws SQLException;

    double getDouble(String columnName) throws SQLException;

    byte[] getBytes(String columnName) throws SQLException;

    Date getDate(String columnName) throws SQLException;

    Time getTime(String columnName) throws SQLException;

    Timestamp getTimestamp(String columnName) throws SQLException;

    /**
     * Valid indexes run from 0 to getColumnCount() - 1.
     */
    String getColumnName(int columnIndex) throws SQLException;

    int getColumnCount() throws SQLException;

    /**
     * Takes the column index, unlike the JDBC form, which has no argument.
     */
    boolean wasNull(int columnIndex) throws SQLException;

    String getString(int columnIndex) throws SQLException;

    boolean getBoolean(int columnIndex) throws SQLException;

    byte getByte(int columnIndex) throws SQLException;

    short getShort(int columnIndex) throws SQLException;

    int getInt(int columnIndex) throws SQLException;

    long getLong(int columnIndex) throws SQLException;

    float getFloat(int columnIndex) throws SQLException;

    double getDouble(int columnIndex) throws SQLException;

    Date getDate(int columnIndex) throws SQLException;

    Time getTime(int columnIndex) throws SQLException;

    Timestamp getTimestamp(int columnIndex) throws SQLException;

    /**
     * Maps a label to the 0-based index that the index getters take.
     */
    int getColumnIndex(String columnLabel) throws SQLException;

    Array getArray(int columnIndex) throws SQLException;

    Array getArray(String columnLabel) throws SQLException;

    Blob getBlob(int columnIndex) throws SQLException;

    Blob getBlob(String columnLabel) throws SQLException;

    byte[] getBytes(int columnIndex) throws SQLException;

    Clob getClob(int columnIndex) throws SQLException;

    Clob getClob(String columnLabel) throws SQLException;

    String getColumnClassName(int columnIndex) throws SQLException;

    int getColumnType(int columnIndex) throws SQLException;

    Object getObject(int columnIndex) throws SQLException;

    Object getObject(String columnLabel) throws SQLException;

    /**
     * Lets callers choose code per backing when the two behave differently.
     */
    boolean isDesktop();
}
