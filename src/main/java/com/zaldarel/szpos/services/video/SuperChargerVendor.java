/*
 * Runtime-retained tag giving an implementation class the vendor code and name used to register
 * it.
 */
package com.zaldarel.szpos.services.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SuperChargerVendor {

    String vendorCode();

    String vendorName();
}
