/*
 * Pairs one syncer's settings (code, name, incrementable flag, item code, order) with its
 * implementation class, and builds the Syncer from that class on demand.
 */
package com.zaldarel.szpos.services.sync;

import com.zaldarel.szpos.utils.ClassUtils;

public class DataSyncer {
    String code;
    String name;
    String incrementable;
    String itemCode;
    int order;

    Class<?> clazz;
    Syncer syncer;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIncrementable() {
        return incrementable;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getOrder() {
        return order;
    }

    // 同步器的实现类
    public Class<?> getClazz() {
        return clazz;
    }

    // 首次调用时创建同步器实例并缓存
    public Syncer getSyncer() throws InstantiationException, IllegalAccessException {
        // If instantiation throws, the exception propagates and the field stays null, so a later
        // call tries again.
        return syncer != null ? syncer : (syncer = (Syncer) ClassUtils.newInstance(clazz));
    }
}
