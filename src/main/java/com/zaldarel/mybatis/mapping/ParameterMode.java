/*
 * Direction of a parameter: into the statement, out, or both.
 */
package com.zaldarel.mybatis.mapping;

public enum ParameterMode {
    IN, OUT, INOUT
}
