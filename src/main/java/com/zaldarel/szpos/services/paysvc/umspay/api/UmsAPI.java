/*
 * Runtime-visible annotation for request classes, binding each one to an endpoint path, an HTTP
 * method (POST unless set) and a response class.
 */
package com.zaldarel.szpos.services.paysvc.umspay.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface UmsAPI {
    /**
     * 调用地址
     */
    String value();

    /**
     * 指定调用方式，默认为POST方式
     */
    String httpType() default "POST";

    String code() default "";

    /**
     * Response class for the endpoint; it must always be given, as it has no default.
     */
    Class<?> type();
}
