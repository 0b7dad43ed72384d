/*
 * Pairs a vendor's code and name with its CrmService class and caches one instance of that class,
 * created on the first request.
 */
package com.zaldarel.szpos.services.crm;

import com.zaldarel.szpos.utils.ClassUtils;

public class CrmServiceHolder {

    /**
     * 厂商代码
     */
    String vendorCode;

    /**
     * 厂商名称
     */
    String vendorName;

    /**
     * 类
     */
    Class<?> clazz;

    /**
     * 服务实例
     */
    CrmService service;

    /**
     * The first call builds the instance from clazz, and every later call returns that cached
     * service even if clazz changes afterwards.
     */
    public CrmService getCrmService() throws InstantiationException, IllegalAccessException {
        if (service != null) return service;
        return service = (CrmService) ClassUtils.newInstance(clazz);
    }

}
