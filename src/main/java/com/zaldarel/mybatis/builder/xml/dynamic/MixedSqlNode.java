/*
 * Applies each child node in order to the same context, and always returns true whatever its
 * children return.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

import java.util.List;

public class MixedSqlNode implements SqlNode {
    private final List<SqlNode> contents;

    public MixedSqlNode(List<SqlNode> contents) {
        this.contents = contents;
    }

    @Override
    public boolean apply(DynamicContext context) {
        for (SqlNode node : contents) {
            node.apply(context);
        }
        return true;
    }
}
