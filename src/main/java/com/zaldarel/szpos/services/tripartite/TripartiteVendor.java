/*
 * Runtime-visible class marker that TripartiteServices scans for; vendorCode becomes the registry
 * key matched against the pay mode's parameter.
 */
package com.zaldarel.szpos.services.tripartite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TripartiteVendor {

    String vendorCode();
    String vendorName();

}
