package com.zaldarel.szpos.tool;

/**
 * On success errMsg may be null; printStr passes null when a print succeeds.
 */
public interface SimpleCallback {
    /**
     * 返回结果
     *
     * @param success 是否成功
     * @param errMsg  返回消息
     */
    void call(boolean success, String errMsg);
}
