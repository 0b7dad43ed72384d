/*
 * Runtime-kept annotation that can only be placed on fields and gives the field a required
 * alternative name.
 */
package com.zaldarel.szpos.posbiz.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    /**
     * 字段别名
     */
    String name();
}
