package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.http;

/**
 * 网关 HTTP 调用结果：状态码与响应文本
 */
public class HttpResult {

    private final int code;

    private final String data;

    public HttpResult(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
