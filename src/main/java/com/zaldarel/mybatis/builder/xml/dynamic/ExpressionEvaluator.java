/*
 * Evaluates the small expression language of dynamic SQL tests and foreach collections with a
 * recursive-descent parser over the raw string. Each call builds a fresh Parser, whose precedence
 * runs or, and, not, comparison, primary, so "a and b or c" groups as "(a and b) or c". The first
 * segment of a name is looked up in the given bindings and the rest is read through MetaObject.
 * Numbers become BigDecimal, logic and comparisons give Boolean, and truth() turns any result into
 * a condition.
 */
package com.zaldarel.mybatis.builder.xml.dynamic;

import com.zaldarel.mybatis.reflection.MetaObject;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads the test and collection expressions of dynamic SQL: property paths (a.b), literals
 * ('text', "text", numbers, null, true, false), == != &gt; &lt; &gt;= &lt;= (also eq neq gt lt gte lte),
 * and / && , or / ||, ! / not, parentheses, and a trailing .size() or .isEmpty() on a path.
 * A value tests true when it is a true Boolean, a non-zero number, any other non-null object.
 */
public final class ExpressionEvaluator {

    private ExpressionEvaluator() {
    }

    /**
     * With name bound to an empty String, "name" tests true, since only null, false and zero are
     * false.
     */
    public static boolean evaluateBoolean(String expression, Map<String, Object> bindings) {
        return truth(new Parser(expression, bindings).parse());
    }

    public static Object value(String expression, Map<String, Object> bindings) {
        return new Parser(expression, bindings).parse();
    }

    /**
     * Null yields an empty list, so a foreach over it emits nothing. Arrays, primitive ones
     * included, are copied element by element through reflection. Maps give their entry set, which
     * ForEachSqlNode splits into key and value, and any other type throws.
     */
    public static Iterable<?> evaluateIterable(String expression, Map<String, Object> bindings) {
        Object value = value(expression, bindings);
        if (value == null) {
            return new ArrayList<>();
        }
        if (value instanceof Iterable) {
            return (Iterable<?>) value;
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list;
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).entrySet();
        }
        throw new IllegalArgumentException("Error evaluating expression '" + expression + "'. Return value (" + value + ") was not iterable.");
    }

    /**
     * Numbers are compared through BigDecimal of their string form, so 0, 0.0 and -0 are all
     * false. Strings are never inspected, so "false" tests true.
     */
    static boolean truth(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(String.valueOf(value)).compareTo(BigDecimal.ZERO) != 0;
        }
        return value != null;
    }

    /**
     * Holds the text and a cursor; each rule reads from pos and leaves pos just after what it
     * consumed.
     */
    private static final class Parser {
        private final String s;
        private final Map<String, Object> bindings;
        private int pos;

        Parser(String s, Map<String, Object> bindings) {
            this.s = s;
            this.bindings = bindings;
        }

        /**
         * Leftover text means the expression was only partly understood; for example "a b" stops
         * before "b" and throws.
         */
        Object parse() {
            Object v = or();
            skip();
            if (pos < s.length()) {
                throw new IllegalArgumentException("Cannot read expression '" + s + "' at " + pos);
            }
            return v;
        }

        /**
         * The right side is always parsed and resolved, since its text must be consumed. A lone
         * operand is returned unchanged, so "name" alone yields the bound value rather than a
         * Boolean.
         */
        private Object or() {
            Object left = and();
            while (word("or") || symbol("||")) {
                Object right = and();
                left = truth(left) || truth(right);
            }
            return left;
        }

        private Object and() {
            Object left = not();
            while (word("and") || symbol("&&")) {
                Object right = not();
                left = truth(left) && truth(right);
            }
            return left;
        }

        private Object not() {
            // "!" counts as negation only when not followed by "=", so the "!" of "!=" is never
            // taken as negation. The recursion allows "not not a".
            if (word("not") || (peek('!') && !peekAt(1, '=') && symbol("!"))) {
                return !truth(not());
            }
            return comparison();
        }

        private Object comparison() {
            Object left = primary();
            String op = null;
            // Two-character symbols are tried before ">" and "<" so that ">=" is not read as ">"
            // followed by a stray "=". Only one comparison is read per level, so "a == b == c"
            // leaves text over and parse throws.
            for (String o : Arrays.asList("==", "!=", ">=", "<=", ">", "<")) {
                if (symbol(o)) {
                    op = o;
                    break;
                }
            }
            if (op == null) {
                for (String[] w : new String[][]{{"eq", "=="}, {"neq", "!="}, {"gte", ">="}, {"lte", "<="}, {"gt", ">"}, {"lt", "<"}}) {
                    if (word(w[0])) {
                        op = w[1];
                        break;
                    }
                }
            }
            if (op == null) {
                return left;
            }
            Object right = primary();
            switch (op) {
                case "==":
                    return same(left, right);
                case "!=":
                    return !same(left, right);
                default:
                    // Ordering against null is false, so "age > 3" with age unbound gives false;
                    // only == and != handle null.
                    if (left == null || right == null) {
                        return false;
                    }
                    int c = compare(left, right);
                    return op.equals(">") ? c > 0 : op.equals("<") ? c < 0 : op.equals(">=") ? c >= 0 : c <= 0;
            }
        }

        private Object primary() {
            skip();
            if (pos >= s.length()) {
                throw new IllegalArgumentException("Unexpected end of expression '" + s + "'");
            }
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                Object v = or();
                skip();
                expect(')');
                return v;
            }
            // Quoted text runs to the next quote of the same kind, with no escapes; 'it' and "it"
            // give the same String.
            if (c == '\'' || c == '"') {
                int end = s.indexOf(c, pos + 1);
                String text = s.substring(pos + 1, end);
                pos = end + 1;
                return text;
            }
            // A minus sign counts only directly before a digit. Digits and dots are gathered into
            // a BigDecimal, so "-2.5" reads as one number.
            if (Character.isDigit(c) || (c == '-' && pos + 1 < s.length() && Character.isDigit(s.charAt(pos + 1)))) {
                int start = pos++;
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                    pos++;
                }
                return new BigDecimal(s.substring(start, pos));
            }
            int start = pos;
            while (pos < s.length() && (Character.isJavaIdentifierPart(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            String path = s.substring(start, pos);
            if (path.isEmpty()) {
                throw new IllegalArgumentException("Cannot read expression '" + s + "' at " + pos);
            }
            // These literals match case-sensitively, unlike the word operators, which ignore case.
            switch (path) {
                case "null":
                    return null;
                case "true":
                    return Boolean.TRUE;
                case "false":
                    return Boolean.FALSE;
                default:
            }
            String call = null;
            // Only a dotted path followed by "(" is a call, with an empty argument list:
            // "list.size()" resolves "list" and then calls size.
            if (peek('(') && path.contains(".")) {
                call = path.substring(path.lastIndexOf('.') + 1);
                path = path.substring(0, path.lastIndexOf('.'));
                pos++;
                skip();
                expect(')');
            }
            Object value = resolve(path);
            if (call == null) {
                return value;
            }
            switch (call) {
                case "size":
                case "length":
                    // Size is a BigDecimal, so "list.size() > 0" compares numerically. A null
                    // target gives null, which tests false and orders as false.
                    return value == null ? null : BigDecimal.valueOf(size(value));
                case "isEmpty":
                    return value == null ? null : size(value) == 0;
                default:
                    throw new IllegalArgumentException("Unsupported call " + call + "() in '" + s + "'");
            }
        }

        /**
         * The first segment comes from the bindings, which in a DynamicContext fall back to the
         * parameter's map or properties. A null there ends the path with null rather than an
         * error.
         */
        private Object resolve(String path) {
            int dot = path.indexOf('.');
            String first = dot < 0 ? path : path.substring(0, dot);
            Object value = bindings.get(first);
            if (dot < 0 || value == null) {
                return value;
            }
            return MetaObject.forObject(value).getValue(path.substring(dot + 1));
        }

        private int size(Object value) {
            if (value instanceof Collection) {
                return ((Collection<?>) value).size();
            }
            if (value instanceof Map) {
                return ((Map<?, ?>) value).size();
            }
            if (value.getClass().isArray()) {
                return Array.getLength(value);
            }
            // Other values are measured by the length of their string form, so 12345 has size 5.
            return String.valueOf(value).length();
        }

        /**
         * Two Numbers compare by value, so 1 equals 1.00. Anything else compares by string form,
         * so Integer 1 equals '1'.
         */
        private boolean same(Object a, Object b) {
            if (a == null || b == null) {
                return a == b;
            }
            if (isNumeric(a) && isNumeric(b)) {
                return compare(a, b) == 0;
            }
            return String.valueOf(a).equals(String.valueOf(b));
        }

        private boolean isNumeric(Object o) {
            return o instanceof Number;
        }

        private int compare(Object a, Object b) {
            // If either side is a Number, both go through BigDecimal, so '10' > 9 is numeric. A
            // non-numeric string then throws NumberFormatException. Otherwise the order is
            // lexical, where "10" sorts before "9".
            if (a instanceof Number || b instanceof Number) {
                return new BigDecimal(String.valueOf(a)).compareTo(new BigDecimal(String.valueOf(b)));
            }
            return String.valueOf(a).compareTo(String.valueOf(b));
        }

        private void skip() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private boolean peek(char c) {
            skip();
            return pos < s.length() && s.charAt(pos) == c;
        }

        private boolean peekAt(int offset, char c) {
            // Looks ahead from pos without skipping whitespace.
            return pos + offset < s.length() && s.charAt(pos + offset) == c;
        }

        private boolean symbol(String sym) {
            skip();
            if (s.startsWith(sym, pos)) {
                pos += sym.length();
                return true;
            }
            return false;
        }

        private boolean word(String w) {
            skip();
            int end = pos + w.length();
            // Matching ignores case and needs a non-identifier character after the word, so
            // "order" is not read as "or", nor "andy" as "and".
            if (s.regionMatches(true, pos, w, 0, w.length())
                    && (end >= s.length() || !Character.isJavaIdentifierPart(s.charAt(end)))) {
                pos = end;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            // Does not skip whitespace; callers skip first.
            if (pos >= s.length() || s.charAt(pos) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' in '" + s + "' at " + pos);
            }
            pos++;
        }
    }
}
