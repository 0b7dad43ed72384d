/*
 * Static map helpers: a factory for a HashMap with initial capacity 16, and emptiness checks that
 * treat a null map as empty.
 */
package com.zaldarel.szpos.utils.collections;

import java.util.HashMap;
import java.util.Map;

/**
 * map 相关的工具类
 */
public class Maps {

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>(16);
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <K, V> boolean isNotEmpty(Map<K, V> map) {
        return !isEmpty(map);
    }
}
