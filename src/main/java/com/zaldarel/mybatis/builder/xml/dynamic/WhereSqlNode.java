package com.zaldarel.mybatis.builder.xml.dynamic;

/**
 * WHERE before the conditions that apply, without a leading AND/OR; nothing when none applies.
 */
public class WhereSqlNode extends TrimSqlNode {
    public WhereSqlNode(SqlNode contents) {
        super(contents, "WHERE", "AND |OR |AND\n|OR\n|AND\r|OR\r|AND\t|OR\t", null, null);
    }
}
