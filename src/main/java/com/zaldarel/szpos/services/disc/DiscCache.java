/*
 * Keeps DscMainDB records keyed by number in one shared instance that getInstance creates lazily
 * under synchronization; a put with an existing key replaces the old record, and a get on an
 * unknown key returns null.
 */
package com.zaldarel.szpos.services.disc;

import com.zaldarel.szpos.orm.db.DscMainDB;

import java.util.HashMap;
import java.util.Map;

/**
 * 策略缓存类
 *
 */
public class DiscCache {

    private static DiscCache instance;
    private Map<String, DscMainDB> dscMap = new HashMap<String, DscMainDB>();

    private DiscCache() {
    }

    public synchronized static DiscCache getInstance() {
        if (instance == null) {
            instance = new DiscCache();
        }
        return instance;
    }

    public void putDscMain(String dscNumber, DscMainDB dscMain) {
        dscMap.put(dscNumber, dscMain);
    }

    public DscMainDB getDscMain(String dscNumber) {
        return dscMap.get(dscNumber);
    }

}
