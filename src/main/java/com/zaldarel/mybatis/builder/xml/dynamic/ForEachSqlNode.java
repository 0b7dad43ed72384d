/*
 * Renders a foreach element. It evaluates the collection against the context's bindings, renders
 * the contents once per element into a child context, and joins the pieces with open, separator
 * and close. Each element's values are bound under numbered names and the contents' placeholders
 * renamed to match, so DynamicSqlSource later sees one distinct parameter per element.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Repeats its contents for each element of a collection, array or map. Each element is bound as
 * "__frch_&lt;item&gt;_&lt;n&gt;" (and its index as "__frch_&lt;index&gt;_&lt;n&gt;"), and the #{item...} of the
 * contents are renamed to it, so every element gets its own bound parameter.
 */
public class ForEachSqlNode implements SqlNode {
    public static final String ITEM_PREFIX = "__frch_";

    private final SqlNode contents;
    private final String collectionExpression;
    private final String index;
    private final String item;
    private final String open;
    private final String close;
    private final String separator;

    public ForEachSqlNode(SqlNode contents, String collectionExpression, String index, String item,
                          String open, String close, String separator) {
        this.contents = contents;
        this.collectionExpression = collectionExpression;
        this.index = index;
        this.item = item;
        this.open = open;
        this.close = close;
        this.separator = separator;
    }

    @Override
    public boolean apply(DynamicContext context) {
        Iterable<?> iterable = ExpressionEvaluator.evaluateIterable(collectionExpression, context.getBindings());
        // An empty or null collection emits nothing, not even open and close.
        if (!iterable.iterator().hasNext()) {
            return true;
        }
        StringBuilder out = new StringBuilder();
        if (open != null) {
            out.append(open);
        }
        int i = 0;
        for (Object o : iterable) {
            // The counter is shared by the context and all its children, so numbers stay distinct
            // across several or nested foreach elements in one statement.
            int n = context.getUniqueNumber();
            Object key = i;
            Object value = o;
            // Map entries bind their key as the index and their value as the item; other elements
            // use their position i as the index.
            if (o instanceof Map.Entry) {
                key = ((Map.Entry<?, ?>) o).getKey();
                value = ((Map.Entry<?, ?>) o).getValue();
            }
            if (index != null) {
                context.bind(index, key);
                // The plain name serves tests inside the loop body and is overwritten on each
                // pass; the numbered name keeps this element's value for binding.
                context.bind(itemizeItem(index, n), key);
            }
            if (item != null) {
                context.bind(item, value);
                context.bind(itemizeItem(item, n), value);
            }
            DynamicContext inner = context.child();
            contents.apply(inner);
            if (i > 0 && separator != null) {
                out.append(separator);
            }
            String sql = inner.getSql();
            if (item != null) {
                sql = rename(sql, item, n);
            }
            if (index != null) {
                sql = rename(sql, index, n);
            }
            out.append(sql);
            i++;
        }
        if (close != null) {
            out.append(close);
        }
        context.appendSql(out.toString());
        return true;
    }

    private static String itemizeItem(String item, int i) {
        return ITEM_PREFIX + item + "_" + i;
    }

    private static String rename(String sql, String name, int n) {
        // The lookahead stops partial matches: with item "id" and n=3, "#{id}" becomes
        // "#{__frch_id_3}" and "#{id.name}" becomes "#{__frch_id_3.name}", while "#{idx}" is
        // untouched.
        Pattern p = Pattern.compile("#\\{\\s*" + Pattern.quote(name) + "(?=[\\s.,:}\\[])");
        return p.matcher(sql).replaceAll(Matcher.quoteReplacement("#{" + itemizeItem(name, n)));
    }
}
