/*
 * Bounded object pool: getObject hands out an idle instance or creates one by reflection, and the
 * caller must give it back with freeObject to keep it or dropObject to destroy it. usingSize
 * counts instances that are out. When maxSize is positive and reached, getObject waits on lock
 * until a return decrements the count and notifies waiters.
 */
package cn.com.brivotia.netsign.pool;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.util.ArrayList;

/**
 * Object pool
 */
public class Pool {
    private int usingSize = 0;
    private Class pooledClass;
    private Object lock = new Object();
    private ArrayList pooledObjects = new ArrayList();
    private int maxSize;
    private Object initPara;

    public Pool(String poolObject, int maxPoolSize, Object initPara) throws ClassNotFoundException {
        pooledClass = Class.forName(poolObject);
        maxSize = maxPoolSize;
        this.initPara = initPara;
    }

    public int usingSize() {
        return usingSize;
    }

    public Poolable getObject() throws Exception {
        Poolable po = null;

        synchronized (lock) {
            // A maxSize of zero or less means no limit; with 5, a sixth caller waits until one of
            // the five is returned.
            while (maxSize > 0 && usingSize >= maxSize) {
                lock.wait();
            }

            if (pooledObjects.size() > 0) {
                // Idle instances are reused last-in first-out.
                po = (Poolable) pooledObjects.remove(pooledObjects.size() - 1);
            } else {
                // A new instance needs a public no-argument constructor and is initialised once
                // with initPara; reused ones are not initialised again.
                po = (Poolable) pooledClass.newInstance();
                po.init(initPara);
            }
            usingSize++;
        }
        return po;
    }

    public void freeObject(Poolable po) {
        synchronized (lock) {
            pooledObjects.add(po);
            usingSize--;
            try {
                lock.notifyAll();
            } catch (IllegalMonitorStateException e) {
                ConsoleLogger.logException(e);
            }
        }
    }

    public void dropObject(Poolable po) {
        synchronized (lock) {
            try {
                po.destory();
            } catch (Exception e) {
                ConsoleLogger.logException(e);
            }
            usingSize--;
            try {
                lock.notifyAll();
            } catch (IllegalMonitorStateException e) {
                ConsoleLogger.logException(e);
            }
        }
    }
}
