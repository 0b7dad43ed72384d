/*
 * Mutable holder that pairs a display name with an action code for one selectable shortcut-key
 * action; both fields stay null until set.
 */
package com.zaldarel.szpos.tool.vo.keypad;

/**
 * 快捷键可选动作：名称与动作代码（键盘配置 optional 列表的一项）
 */
public class KeyOptItemVo {

    // 动作名称
    private String name;
    // 动作代码
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
