package com.zaldarel.mybatis.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One mapping of a {@link Results} map: the column is written to the property; or, with a
 * {@link Many} select, the property receives the rows of that select, run with the parameters of
 * the outer call plus the row's value of the column under its property name (e.g. dscId).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Result {
    String column();

    String property();

    Many many() default @Many;
}
