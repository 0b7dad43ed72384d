/*
 * Picks one branch of a choose element each time the SQL is rendered.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

import java.util.List;

/**
 * Applies the first "when" whose test holds, else the "otherwise" part (if any).
 */
public class ChooseSqlNode implements SqlNode {
    private final List<SqlNode> ifSqlNodes;
    private final SqlNode defaultSqlNode;

    public ChooseSqlNode(List<SqlNode> ifSqlNodes, SqlNode defaultSqlNode) {
        this.ifSqlNodes = ifSqlNodes;
        this.defaultSqlNode = defaultSqlNode;
    }

    @Override
    public boolean apply(DynamicContext context) {
        // Branches are tried in order, and the first whose apply returns true stops the loop, so
        // later true tests add nothing.
        for (SqlNode node : ifSqlNodes) {
            if (node.apply(context)) {
                return true;
            }
        }
        // Returns false only when no branch matched and there is no default.
        if (defaultSqlNode != null) {
            defaultSqlNode.apply(context);
            return true;
        }
        return false;
    }
}
