/*
 * Includes its contents only when the test expression holds against the current bindings, and
 * returns whether it did, which ChooseSqlNode relies on.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

public class IfSqlNode implements SqlNode {
    private final String test;
    private final SqlNode contents;

    public IfSqlNode(SqlNode contents, String test) {
        this.test = test;
        this.contents = contents;
    }

    @Override
    public boolean apply(DynamicContext context) {
        if (ExpressionEvaluator.evaluateBoolean(test, context.getBindings())) {
            contents.apply(context);
            return true;
        }
        return false;
    }
}
