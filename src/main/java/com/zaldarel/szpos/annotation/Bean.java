/*
 * Method-level annotation kept at run time so reflection can read it, carrying an optional name
 * and a list of Alias entries.
 */
package com.zaldarel.szpos.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Bean {

    String name() default "";

    // Alias entries are nested annotations, written as alias = {@Alias("x")}, because Alias cannot
    // be placed on anything directly.
    com.zaldarel.szpos.annotation.Alias[] alias() default {};

}
