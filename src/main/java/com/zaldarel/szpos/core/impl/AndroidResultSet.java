/*
 * Adapts an Android Cursor to the ORM's AdapterResultSet so result set handlers can read SQLite
 * rows through JDBC-like getters. Each by-name getter resolves the column with
 * Cursor.getColumnIndex and then reads by index, next advances the cursor, and close closes it.
 * Date, Time and Timestamp are read from a long column of epoch milliseconds, matching how
 * AndroidExecutor binds java.util.Date parameters.
 */
package com.zaldarel.szpos.core.impl;

import android.database.Cursor;

import com.zaldarel.mybatis.executor.result.AdapterResultSet;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class AndroidResultSet implements AdapterResultSet {

    /**
     * No rows are copied, so every getter reads the row the cursor currently points at, and next
     * must have returned true before the first read.
     */
    private Cursor cs = null;
    private String dateFormat = "yyyy-MM-dd";
    private String timeFormat = "HH:mm:ss";
    private String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * close() closes this cursor, which is how callers of AndroidExecutor.rawQuery release it.
     */
    public AndroidResultSet(Cursor cs){
        this.cs = cs;
    }


    /**
     * Returns false once the cursor moves past the last row, which ends the handler's read loop.
     */
    @Override
    public boolean next() throws SQLException {
        return this.cs.moveToNext();
    }

    @Override
    public void close() throws SQLException {
        this.cs.close();
    }

    @Override
    public String getString(String columnName) throws SQLException {
        // getColumnIndex returns -1 for a name the cursor does not have, so the name must match a
        // selected column or alias.
        return this.cs.getString(this.cs.getColumnIndex(columnName));
    }

    @Override
    public boolean getBoolean(String columnName) throws SQLException {
        // The text "true", in any case, or a stored 1 reads as true. A null reads as false.
        return getBoolean(this.cs.getColumnIndex(columnName));
    }

    @Override
    public byte getByte(String columnName) throws SQLException {
        return Byte.parseByte(null);
    }

    @Override
    public short getShort(String columnName) throws SQLException {
        return this.cs.getShort(this.cs.getColumnIndex(columnName));
    }

    @Override
    public int getInt(String columnName) throws SQLException {
        return this.cs.getInt(this.cs.getColumnIndex(columnName));
    }

    @Override
    public long getLong(String columnName) throws SQLException {
        return this.cs.getLong(this.cs.getColumnIndex(columnName));
    }

    @Override
    public float getFloat(String columnName) throws SQLException {
        return this.cs.getFloat(this.cs.getColumnIndex(columnName));
    }

    @Override
    public double getDouble(String columnName) throws SQLException {
        return this.cs.getDouble(this.cs.getColumnIndex(columnName));
    }

    @Override
    public byte[] getBytes(String columnName) throws SQLException {
        return this.cs.getBlob(this.cs.getColumnIndex(columnName));
    }

    @Override
    public Date getDate(String columnName) throws SQLException {
        // E.g. a stored 86400000 gives 1970-01-02 in UTC; only numeric millisecond values map to
        // the intended instant.
        long l = this.cs.getLong(this.cs.getColumnIndex(columnName));
        return new Date(l);
    }

    @Override
    public Time getTime(String columnName) throws SQLException {
        long l = this.cs.getLong(this.cs.getColumnIndex(columnName));
        return new Time(l);
    }
    @Override
    public Timestamp getTimestamp(String columnName) throws SQLException {
        long l = this.cs.getLong(this.cs.getColumnIndex(columnName));
        return new Timestamp(l);
    }

    @Override
    public String getColumnName(int columnIndex) throws SQLException {
        // Indexes here are zero-based as in Cursor, unlike JDBC's one-based ones; AndroidExecutor
        // reads the inserted row id at index 0 on this basis.
        return this.cs.getColumnName(columnIndex);
    }

    @Override
    public int getColumnCount() throws SQLException {
        return this.cs.getColumnCount();
    }

    @Override
    public boolean wasNull(int columnIndex) throws SQLException {
        // Tests the given column directly rather than the last column read, as JDBC's wasNull
        // would.
        return this.cs.isNull(columnIndex);
    }

    @Override
    public String getString(int columnIndex) throws SQLException {
        return this.cs.getString(columnIndex);
    }

    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        // Booleans are bound as 1/0, so "1" is true as well as the text "true".
        return "1".equals(this.cs.getString(columnIndex)) || Boolean.parseBoolean(this.cs.getString(columnIndex));
    }

    @Override
    public byte getByte(int columnIndex) throws SQLException {
        return Byte.parseByte(null);
    }

    @Override
    public short getShort(int columnIndex) throws SQLException {
        return this.cs.getShort(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        return this.cs.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        return this.cs.getLong(columnIndex);
    }

    @Override
    public float getFloat(int columnIndex) throws SQLException {
        return this.cs.getFloat(columnIndex);
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        return this.cs.getDouble(columnIndex);
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException {
        // Goes through getLong(int), which reads the cursor the same way getTime and getTimestamp
        // do.
        return new Date(this.getLong(columnIndex));
    }

    @Override
    public Time getTime(int columnIndex) throws SQLException {
        return new Time(this.cs.getLong(columnIndex));
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return new Timestamp(this.cs.getLong(columnIndex));
    }

    @Override
    public int getColumnIndex(String columnLabel) throws SQLException {
        return this.cs.getColumnIndex(columnLabel);
    }

    @Override
    public Array getArray(int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public Array getArray(String columnLabel) throws SQLException {
        return null;
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public Blob getBlob(String columnLabel) throws SQLException {
        return null;
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        // Returns the column's raw bytes; both getBytes overloads read them with Cursor.getBlob.
        return this.cs.getBlob(columnIndex);
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public Clob getClob(String columnLabel) throws SQLException {
        return null;
    }

    @Override
    public String getColumnClassName(int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public int getColumnType(int columnIndex) throws SQLException {
        return 0;
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException {
        return null;
    }

    @Override
    public boolean isDesktop() {
        return false;
    }
}
