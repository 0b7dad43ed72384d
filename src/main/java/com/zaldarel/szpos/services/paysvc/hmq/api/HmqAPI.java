package com.zaldarel.szpos.services.paysvc.hmq.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: Hmq注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HmqAPI {

    /**
     * 对应的HMQ接口地址
     */
    String value();

    /**
     * 接口名称
     */
    String code() default "";

    /**
     * 请求类型,GET/POST
     */
    String httpType() default "GET";

    /**
     * 响应类型
     */
    Class<?> type();
}
