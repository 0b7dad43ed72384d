/*
 * Type-level annotation kept at run time, carrying a list of strings that defaults to an empty
 * array.
 */
package com.zaldarel.szpos.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BeanScan {
    String[] value() default {};
}
