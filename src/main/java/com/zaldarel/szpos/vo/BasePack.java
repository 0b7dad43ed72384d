/*
 * Mutable generic holder pairing a name with a data value; the no-arg constructor leaves both null
 * for the setters to fill later.
 */
package com.zaldarel.szpos.vo;

/**
 * 名称与数据成对传递的包装
 */
public class BasePack<N, D> {

    private N name;
    private D data;

    public BasePack() {
    }

    public BasePack(N name, D data) {
        this.name = name;
        this.data = data;
    }

    public N getName() {
        return name;
    }

    public void setName(N name) {
        this.name = name;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
