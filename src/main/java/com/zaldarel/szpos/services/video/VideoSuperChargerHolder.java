/*
 * Registry entry pairing a vendor's code and name with its class. It creates the service instance
 * through ClassUtils.newInstance on the first getService call and returns that cached instance
 * afterwards.
 */
package com.zaldarel.szpos.services.video;

import com.zaldarel.szpos.utils.ClassUtils;

public class VideoSuperChargerHolder {

    String vendorName;
    String vendorCode;
    Class<?> clazz;

    VideoSuperChargerService service;

    public VideoSuperChargerService getService() throws InstantiationException, IllegalAccessException {
        if (service != null) {
            return service;
        }
        return service = (VideoSuperChargerService) ClassUtils.newInstance(clazz);
    }
}
