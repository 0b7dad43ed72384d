/*
 * Marks a card-reader class for runtime discovery. vendorCode becomes its registry key, and
 * vendorName appears in error logs.
 */
package com.zaldarel.szpos.utils.card;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 厂商信息
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CardVendor {
    String vendorCode();
    String vendorName();
}
