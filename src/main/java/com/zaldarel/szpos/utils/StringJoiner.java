/*
 * Builds a delimited string step by step. join passes values to the private add, which skips null
 * and empty values unless acceptEmptyValue is set. prefix and suffix are attached only in
 * toString, so they can be set before or after values are added. Every call returns the same
 * instance for chaining, and reset clears the collected values but keeps the separator, prefix,
 * suffix and empty-value setting.
 */
package com.zaldarel.szpos.utils;

import java.util.List;

/**
 * 字符串拼接器：以分隔符连接各个值，可带前缀和后缀；默认忽略 null 和空串
 */
public class StringJoiner {

    private final String separator;
    private final StringBuilder value = new StringBuilder();
    /**
     * Tracks whether a separator is due. The length of value can't do this, because an accepted
     * empty first value leaves it empty: with separator "," and empty values accepted, joining ""
     * then "a" gives ",a".
     */
    private boolean hasValue;
    private boolean acceptEmptyValue;
    private String prefix = "";
    private String suffix = "";

    private StringJoiner(String separator) {
        this.separator = separator == null ? "" : separator;
    }

    public static StringJoiner on(String separator) {
        return new StringJoiner(separator);
    }

    /** 是否拼接 null 和空串（null 按空串拼接） */
    public StringJoiner acceptEmptyValue(boolean acceptEmptyValue) {
        this.acceptEmptyValue = acceptEmptyValue;
        return this;
    }

    public StringJoiner prefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        return this;
    }

    public StringJoiner suffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public StringJoiner join(String... values) {
        if (values != null) {
            for (String v : values) {
                add(v);
            }
        }
        return this;
    }

    /** 把 values 以 separator 连接后作为一个值拼接 */
    public StringJoiner join(String separator, List<String> values) {
        // The inner joiner copies only acceptEmptyValue, not prefix or suffix, and its text is
        // added as one value: on("|").join(",", [a, b]).join("c") gives a,b|c. A null or empty
        // list is dropped unless empty values are accepted.
        StringJoiner inner = on(separator).acceptEmptyValue(acceptEmptyValue);
        if (values != null) {
            values.forEach(inner::add);
        }
        return add(inner.toString());
    }

    /** 清空已拼接的值 */
    public StringJoiner reset() {
        value.setLength(0);
        hasValue = false;
        return this;
    }

    private StringJoiner add(String v) {
        if (v == null || v.isEmpty()) {
            if (!acceptEmptyValue) {
                return this;
            }
            // A null that is accepted here is written as an empty string.
            v = "";
        }
        if (hasValue) {
            value.append(separator);
        }
        value.append(v);
        hasValue = true;
        return this;
    }

    @Override
    public String toString() {
        return prefix + value + suffix;
    }
}
