/*
 * Runtime-kept annotation for types that carries a required string value, a required
 * request/response class and an optional control code that defaults to empty.
 */
package com.zaldarel.szpos.posbiz.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口注解
 */
@Target({ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface API {
    String value();

    /**
     * 请求/返回类型
     */
    Class<?> type();

    /**
     * 应用控制编码
     */
    String code() default "";
}
