/*
 * Lets the contents append into the context returned by context.child() and trims that text. If
 * anything is left, it cuts at most one matching prefix override and one matching suffix override,
 * then wraps the text in the prefix and suffix and appends it to the outer context. The override
 * lists are upper-cased once, in the constructor. They are compared against an upper-cased copy of
 * the text, so matching ignores case while the cut keeps the text's own casing.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wraps the text of its contents: when it is not blank, a leading prefixOverride and a trailing
 * suffixOverride (lists split by "|") are cut off and prefix and suffix are added.
 */
public class TrimSqlNode implements SqlNode {
    private final SqlNode contents;
    private final String prefix;
    private final String suffix;
    private final List<String> prefixesToOverride;
    private final List<String> suffixesToOverride;

    public TrimSqlNode(SqlNode contents, String prefix, String prefixesToOverride, String suffix, String suffixesToOverride) {
        this.contents = contents;
        this.prefix = prefix;
        this.suffix = suffix;
        this.prefixesToOverride = parseOverrides(prefixesToOverride);
        this.suffixesToOverride = parseOverrides(suffixesToOverride);
    }

    /**
     * The "|" is escaped because split takes a regex. A null list gives an empty list, so nothing
     * is cut. Entries are not trimmed, so "AND " only matches AND followed by a space.
     */
    private static List<String> parseOverrides(String overrides) {
        List<String> list = new ArrayList<>();
        if (overrides != null) {
            for (String s : overrides.split("\\|")) {
                list.add(s.toUpperCase(Locale.ENGLISH));
            }
        }
        return list;
    }

    @Override
    public boolean apply(DynamicContext context) {
        DynamicContext inner = context.child();
        boolean result = contents.apply(inner);
        String sql = inner.getSql().trim();
        // Blank contents append nothing, not even the prefix, but the contents' own result is
        // still returned.
        if (sql.isEmpty()) {
            return result;
        }
        String upper = sql.toUpperCase(Locale.ENGLISH);
        // Only the first matching entry is cut, and upper is recomputed so the suffix check sees
        // the shortened text. With WhereSqlNode, "and a = 1" becomes "AND A = 1", matches "AND "
        // and is cut to "a = 1".
        for (String p : prefixesToOverride) {
            if (upper.startsWith(p)) {
                sql = sql.substring(p.length()).trim();
                upper = sql.toUpperCase(Locale.ENGLISH);
                break;
            }
        }
        for (String s : suffixesToOverride) {
            if (upper.endsWith(s)) {
                // With SetSqlNode, "a = ?, b = ?," ends with "," and becomes "a = ?, b = ?".
                sql = sql.substring(0, sql.length() - s.length()).trim();
                break;
            }
        }
        StringBuilder out = new StringBuilder();
        // A space separates the prefix and suffix from the text; a null prefix or suffix adds
        // neither the text nor the space.
        if (prefix != null) {
            out.append(prefix).append(' ');
        }
        out.append(sql);
        if (suffix != null) {
            out.append(' ').append(suffix);
        }
        context.appendSql(out.toString());
        return result;
    }
}
