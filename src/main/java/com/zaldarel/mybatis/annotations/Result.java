package com.zaldarel.mybatis.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One column to property mapping of a {@link Results} map.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Result {
    String column();

    String property();
}
