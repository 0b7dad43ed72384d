/*
 * Registry entry for one discovered reader class. getService builds the implementation on the
 * first call and returns that same instance afterward.
 */
package com.zaldarel.szpos.utils.card;

import com.zaldarel.szpos.utils.ClassUtils;

public class ReadCardServiceHolder {
    Class<?> clazz;
    String vendorCode;
    String vendorName;
    ReadCardService service;

    public ReadCardService getService() throws InstantiationException, IllegalAccessException {
        if (service != null){
            return service;
        }
        service = (ReadCardService) ClassUtils.newInstance(clazz);

        return service;
    }
}
