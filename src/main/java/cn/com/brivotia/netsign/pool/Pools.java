/*
 * Holds pools in one static map shared across the JVM and keyed by name; getPool returns null for
 * an unregistered key.
 */
package cn.com.brivotia.netsign.pool;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Pools
 */
public class Pools {
    private static ConcurrentHashMap pools = new ConcurrentHashMap();

    public static Pool getPool(String poolKey) {
        return (Pool) pools.get(poolKey);
    }

    public static void putPool(String poolKey, Pool pool) {
        pools.put(poolKey, pool);
    }

}
