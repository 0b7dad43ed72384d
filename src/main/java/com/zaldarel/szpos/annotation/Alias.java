/*
 * Runtime-retained annotation wrapping one string; its empty target list lets it appear only
 * nested inside other annotations, never on a declaration.
 */
package com.zaldarel.szpos.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Alias {
    String value();
}
