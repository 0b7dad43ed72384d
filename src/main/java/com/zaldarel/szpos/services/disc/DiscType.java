/*
 * Runtime-visible class annotation that the registry reads to file each discount implementation by
 * group and code, ranked by order.
 */
package com.zaldarel.szpos.services.disc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DiscType {
    String group();
    String discCode();
    String discName();

    int order() default 1;
}
