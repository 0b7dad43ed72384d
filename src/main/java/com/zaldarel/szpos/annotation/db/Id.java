/*
 * Field annotation retained at run time with an optional name and an autoincrement flag.
 */
package com.zaldarel.szpos.annotation.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {

    String name() default "";

    boolean autoincrement() default false;
}
