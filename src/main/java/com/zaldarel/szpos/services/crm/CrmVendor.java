package com.zaldarel.szpos.services.crm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CRM 接口代码标识
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CrmVendor {

    /**
     * 厂商代码
     */
    String vendorCode();

    /**
     * 厂商名称
     */
    String vendorName();

}
