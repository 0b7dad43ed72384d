package com.zaldarel.mybatis.builder.xml.dynamic;

/**
 * A piece of a statement's SQL; apply appends its text to the context and tells whether it did.
 */
public interface SqlNode {
    boolean apply(DynamicContext context);
}
