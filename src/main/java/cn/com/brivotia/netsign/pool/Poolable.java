package cn.com.brivotia.netsign.pool;

/**
 * Objects can be added into the pool.
 */
public interface Poolable {
    /**
     * Called once when the pool creates the object, with the pool's initPara.
     */
    void init(Object param) throws Exception;

    /**
     * Called by Pool.dropObject.
     */
    void destory() throws Exception;

    /**
     * This is an overload, not an override of Object.equals.
     */
    boolean equals(Poolable po);
}
