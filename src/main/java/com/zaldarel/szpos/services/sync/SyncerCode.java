/*
 * Annotation kept at run time that tags a Syncer class with its type code, display name,
 * incrementable flag, sync item key and order.
 */
package com.zaldarel.szpos.services.sync;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SyncerCode {

    // 同步器类型
    String code();

    // 同步器名称
    String name();

    // 数据项是否可增量同步
    String incrementable();

    // 对应的同步数据项
    String itemCode();

    // 同步顺序
    int order();
}
