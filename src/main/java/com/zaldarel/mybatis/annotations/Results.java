package com.zaldarel.mybatis.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a result map on a select method. With an id it is registered as "namespace.id", so
 * other methods can use it through {@link ResultMap}. Columns not listed are mapped by name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Results {
    String id() default "";

    Result[] value() default {};
}
