package com.zaldarel.szpos.services.disc;

/**
 * A calculator reads input T from the context and writes result R into it.
 */
public interface DiscTypeService<T, R> {
    /**
     * 优惠计算
     *
     * @param ctx 优惠计算上下文
     */
    void doDiscCal(DiscCtx<T, R> ctx);
}
