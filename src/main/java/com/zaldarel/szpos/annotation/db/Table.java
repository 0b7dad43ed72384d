/*
 * Type-level annotation retained at run time with a required name and a list of nested Index
 * entries.
 */
package com.zaldarel.szpos.annotation.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {

    String name();


    // Uses the nested Table.Index rather than the field-level Index in this package, because
    // inside Table the simple name resolves to the member type.
    Index[] indexs() default {};

    // The empty target list means it can only appear as an element value, here inside indexs;
    // unlike the field-level Index, its value has no default.
    @java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
    @Target({})
    @interface Index {
        String name();

        boolean unique() default false;

        String value();
    }
}
