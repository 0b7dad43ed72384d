package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk;

import java.util.Map;
import java.util.TreeMap;

public class CommonUtil {

    /**
     * 按参数名升序拼成 k1=v1&amp;k2=v2（待签名串与请求串共用，值不编码；空值略去）
     */
    public static String mapToString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
