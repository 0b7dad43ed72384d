/*
 * Holds the BindingAction given at construction and runs it on each execute call. A null action
 * makes execute do nothing.
 */
package com.zaldarel.szpos.tool.command;

/**
 * 绑定到控件事件的命令，执行时调用构造时传入的动作
 *
 * @param <T> 事件参数类型
 */
public class BindingCommand<T> {
    private BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * 执行无参动作
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
