/*
 * Serializes any object to a JSON string with fastjson's default settings.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
