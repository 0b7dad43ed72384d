package com.zaldarel.mybatis.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Fills a list property of each result row by running another select (statement id, within the
 * mapper or "namespace.id"). See {@link Result}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Many {
    String select() default "";
}
