/*
 * Shared string fragments for building SQL text; because AbstractMethod implements this interface,
 * every injector subclass can refer to them unqualified.
 */
package com.zaldarel.mybatis.general.enums;

/**
 * <p>
 * 常量池
 * </p>
 */
public interface StringPool {

    String EMPTY = "";
    String NEWLINE = "\n";
    String LEFT_BRACKET = "(";
    String RIGHT_BRACKET = ")";
    String HASH_LEFT_BRACE = "#{";
    String RIGHT_CHEV = ">";
    String RIGHT_BRACE = "}";
    String EQUALS = "=";
    String COMMA = ",";
    String DOT = ".";
    String SLASH = "/";
    String QUOTE = "\"";
    String PREFIX = "record.";
}
