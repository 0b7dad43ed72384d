/*
 * Callback that takes a single value of type T and returns nothing.
 */
package com.zaldarel.szpos.tool.command;

/**
 * 带一个参数的绑定动作
 */
public interface BindingConsumer<T> {
    void call(T t);
}
