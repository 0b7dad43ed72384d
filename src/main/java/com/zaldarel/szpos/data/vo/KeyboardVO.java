/*
 * A plain Serializable holder of three string fields with matching setters and getters. No value
 * is checked or defaulted, so each field stays null until it is set, and defaultValue is only
 * stored, never copied into value.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

/**
 * 键盘VO类<br/>
 *         value 存储键盘每次输入的值 <br/>
 *         optional 是否支持多个备选<br/>
 *         defaultValue 默认值<br/>
 */
public class KeyboardVO implements Serializable {

	private String   value;
    private String   optional;
    private String   defaultValue;

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getOptional() {
        return optional;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

}
