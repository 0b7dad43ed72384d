/*
 * Callback that takes no arguments and returns nothing, run by BindingCommand.execute.
 */
package com.zaldarel.szpos.tool.command;

/**
 * 无参数的绑定动作
 */
public interface BindingAction {
    void call();
}
