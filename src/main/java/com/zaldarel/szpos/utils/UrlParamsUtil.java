/*
 * Parses a query-style response into an ordered map, then converts it to the target class with
 * fastjson by serializing the map to JSON text and parsing that text back as the given type.
 */
package com.zaldarel.szpos.utils;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 把 a=1&amp;b=2 形式的应答转换成对象，字段名可用 @JSONField 指定
 */
public class UrlParamsUtil {

    public static <T> T toJavaBean(String content, Class<T> type) {
        Map<String, String> map = new LinkedHashMap<>();
        if (StrKit.isNotBlank(content)) {
            // Values are not URL-decoded, and a later duplicate key overwrites an earlier one.
            for (String pair : content.trim().split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                if (i < 0) {
                    // A pair without = becomes a key with an empty value.
                    map.put(pair, "");
                } else {
                    // The split is at the first = only, so a=b=c maps a to b=c.
                    map.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        // Going through JSON lets fastjson apply its field-name mapping and convert the string
        // values to the field types; blank content yields an object parsed from an empty JSON
        // object.
        return JSON.parseObject(JSON.toJSONString(map), type);
    }
}
