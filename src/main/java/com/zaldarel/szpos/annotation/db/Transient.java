/*
 * Marker annotation for fields with no elements, retained at run time so its presence is visible
 * through reflection.
 */
package com.zaldarel.szpos.annotation.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Transient {
}
