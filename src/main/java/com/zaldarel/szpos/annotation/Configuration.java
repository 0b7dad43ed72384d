/*
 * Marker annotation with no elements for types, retained at run time so its presence can be
 * checked through reflection.
 */
package com.zaldarel.szpos.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Configuration {
}
