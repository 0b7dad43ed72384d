package com.zaldarel.mybatis.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The SQL of a mapper method. Plain text may hold #{name} (bound as a parameter) and ${name}
 * (pasted as text); text wrapped in &lt;script&gt; is read as dynamic SQL (if, where, set, trim,
 * foreach, choose).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Delete {
    String value();
}
