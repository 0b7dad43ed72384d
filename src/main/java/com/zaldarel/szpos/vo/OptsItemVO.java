/*
 * Mutable option entry with a display name, a string code and an untyped value; each constructor
 * sets a subset of these and leaves the rest null.
 */
package com.zaldarel.szpos.vo;

/**
 * 选项列表中的一项：显示名称、编码，以及选中后交给调用方的值。
 */
public class OptsItemVO {

    private String name;
    private String code;
    private Object value;

    public OptsItemVO() {
    }

    public OptsItemVO(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Chosen over the (String, String) overload only when the second argument's static type is not
     * String, so passing a String literal sets code, not value.
     */
    public OptsItemVO(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public OptsItemVO(String name, String code, Object value) {
        this.name = name;
        this.code = code;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 值的类型由接收方决定
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        // The unchecked cast is erased, so a wrong target type fails with ClassCastException at
        // the caller's assignment rather than here.
        return (T) value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
