/*
 * Runtime annotation on request classes naming the endpoint path appended to the url and the JSON
 * reply class.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BXStoreCardAPI {

    String value();

    Class<?> type();
}
