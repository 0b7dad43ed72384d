package com.zaldarel.szpos.tool;

/**
 * 带结果的回调
 *
 * @param <T> 结果类型
 */
public interface ResultCallback<T> {
    /**
     * @param result 结果，失败时可为 null
     * @param msg    附带消息（失败原因或动作码）
     */
    void call(T result, String msg);
}
