/*
 * Runtime-retained annotation for types that attaches a payCode string to the annotated class.
 */
package com.zaldarel.szpos.services.paysvc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Pay {
    String payCode();
}
