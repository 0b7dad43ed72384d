/*
 * Field annotation retained at run time carrying a required name, a unique flag and an optional
 * string value.
 */
package com.zaldarel.szpos.annotation.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Index {
    // No default, so every use must supply a name.
    String name();

    boolean unique() default false;

    String value() default "";
}
