/*
 * How a statement is run: plain, prepared, or callable.
 */
package com.zaldarel.mybatis.mapping;

public enum StatementType {
    STATEMENT, PREPARED, CALLABLE
}
