/*
 * Registry entry that pairs a vendor's code and name with its implementation class; the service
 * object is created on the first request and reused after that.
 */
package com.zaldarel.szpos.services.tripartite;

import com.zaldarel.szpos.utils.ClassUtils;

public class TripartiteServiceHolder {

    String vendorCode;
    String vendorName;
    Class<?> clazz;

    TripartiteService service;

    public TripartiteService getTripartiteService()
            throws InstantiationException, IllegalAccessException {
        if (service != null) return service;
        return (service = (TripartiteService) ClassUtils.newInstance(clazz));
    }

}
