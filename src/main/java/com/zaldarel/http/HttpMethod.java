package com.zaldarel.http;

/**
 * The request methods the client sends.
 */
public enum HttpMethod {
    GET("GET"),
    POST("POST");

    private final String methodName;

    HttpMethod(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }
}
