/*
 * The kind of SQL command a mapped statement runs.
 */
package com.zaldarel.mybatis.mapping;

public enum SqlCommandType {
    UNKNOWN, INSERT, UPDATE, DELETE, SELECT
}
