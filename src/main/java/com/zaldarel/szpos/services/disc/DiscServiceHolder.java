/*
 * Pairs a code and name with a class, and on the first getService call creates a DiscTypeService
 * from clazz, then keeps returning that same instance.
 */
package com.zaldarel.szpos.services.disc;

import com.zaldarel.szpos.utils.ClassUtils;

public class DiscServiceHolder {

    String discCode;
    String discName;

    DiscTypeService service;
    Class<?> clazz;

    public DiscTypeService getService() throws InstantiationException, IllegalAccessException {
        if (service != null) {
            return service;
        }

        service = (DiscTypeService) ClassUtils.newInstance(clazz);
        return service;
    }

}
