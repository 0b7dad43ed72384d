package com.zaldarel.mybatis.builder.xml.dynamic;

/**
 * SET before the assignments that apply, without the trailing comma.
 */
public class SetSqlNode extends TrimSqlNode {
    public SetSqlNode(SqlNode contents) {
        super(contents, "SET", null, null, ",");
    }
}
