/*
 * Single-field SMS response bean; result holds a string code, and the class itself checks nothing.
 */
package com.zaldarel.szpos.services.sms.res;

/**
 * 短信接口应答，result 为 "0" 表示成功
 */
public class BaseRes {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
