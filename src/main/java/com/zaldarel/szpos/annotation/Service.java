/*
 * Type-level annotation retained at run time with an optional name and Alias entries, the same
 * elements as Bean but for types instead of methods.
 */
package com.zaldarel.szpos.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    String name() default "";

    Alias[] alias() default {};
}
