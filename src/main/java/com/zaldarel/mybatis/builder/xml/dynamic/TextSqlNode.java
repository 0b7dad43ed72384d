package com.zaldarel.mybatis.builder.xml.dynamic;

/**
 * Plain SQL text. Each ${expression} is replaced by the value's text when the SQL is made, so it
 * is only for text the callers build themselves; #{...} is left for binding.
 */
public class TextSqlNode implements SqlNode {
    private final String text;

    public TextSqlNode(String text) {
        this.text = text;
    }

    @Override
    public boolean apply(DynamicContext context) {
        if (!text.contains("${")) {
            context.appendSql(text);
            return true;
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int start;
        while ((start = text.indexOf("${", from)) >= 0) {
            int end = text.indexOf('}', start);
            if (end < 0) {
                break;
            }
            out.append(text, from, start);
            Object value = ExpressionEvaluator.value(text.substring(start + 2, end).trim(), context.getBindings());
            out.append(value == null ? "" : String.valueOf(value));
            from = end + 1;
        }
        out.append(text.substring(from));
        context.appendSql(out.toString());
        return true;
    }
}
