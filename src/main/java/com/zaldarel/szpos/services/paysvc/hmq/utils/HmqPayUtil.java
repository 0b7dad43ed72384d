/*
 * Builds an uppercase MD5 signature for a request object. Each non-null field becomes a key=value
 * pair, keyed by its fastjson JSONField name when the field has one and by its field name
 * otherwise. The pairs are sorted by key, joined with "&", and the app secret is appended last.
 */
package com.zaldarel.szpos.services.paysvc.hmq.utils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.hmq.req.HmqBaseReq;
import com.zaldarel.szpos.utils.ReflectUtils;
import com.zaldarel.szpos.utils.codec.MD5;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class HmqPayUtil {

    public static String generateSign(HmqBaseReq req, String appSecret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A TreeMap sorts keys in ascending string order, so the signed text does not depend on
        // the order in which reflection returns the fields.
        Map<String, String> params = new TreeMap<>();

        for (Field f : ReflectUtils.getDeclaredFields(req.getClass())) {
            f.setAccessible(true);
            Object v = null;
            try {
                v = f.get(req);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Null fields are left out of the signature, and so is a field whose read failed,
            // because v stays null.
            if (v != null) {
                String key = f.getName();
                JSONField jsonField = f.getAnnotation(JSONField.class);
                if (jsonField != null) {
                    key = jsonField.name();
                }

                params.put(key, String.valueOf(v));
            }
        }

        StringBuilder toBeSigned = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (toBeSigned.length() > 0) {
                toBeSigned.append("&");
            }
            toBeSigned.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue());
        }
        // Example: fields b=2 and a=1 with secret s give the signed text "a=1&b=2&appsecret=s".
        toBeSigned.append("&appsecret=").append(appSecret);

        return MD5.encode(toBeSigned.toString()).toUpperCase();
    }
}
