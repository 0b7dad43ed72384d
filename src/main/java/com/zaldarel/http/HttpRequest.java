/*
 * Declares a request built by chaining: parameters, headers, body, timeouts and proxy are set,
 * then get or post sends it and yields a HttpResponse. The default methods wrap name-value pairs
 * as URLEncodedParameter or Header objects and pass a response to a ResponseHandler, so
 * implementations supply only the object-based forms.
 */
package com.zaldarel.http;

import com.zaldarel.http.body.RequestBody;
import com.zaldarel.http.handler.ResponseHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.parameter.Parameter;
import com.zaldarel.http.parameter.URLEncodedParameter;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/**
 * Http请求
 */
public interface HttpRequest {

    /**
     * 设置全局参数
     */
    HttpRequest parameter(Parameter parameter);

    /**
     * 设置全局参数
     */
    default HttpRequest parameter(String parameterName, String parameterValue) {
        // The pair is wrapped as a URL-encoded parameter.
        return parameter(new URLEncodedParameter(parameterName, parameterValue));
    }

    /**
     * 设置全局参数
     */
    default HttpRequest parameter(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return parameter((Parameter) null);
        }
        // parameter(null) is called first on every path, including a null or empty map; its effect
        // is up to the implementation.
        HttpRequest request = parameter((Parameter) null);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries are added in the map's iteration order, and the request returned by the last
            // call is the result.
            request = parameter(entry.getKey(), entry.getValue());
        }
        return request;
    }

    /**
     * 设置全局header
     */
    HttpRequest header(Header Header);

    /**
     * 设置全局header
     */
    default HttpRequest header(String name, String value) {
        return header(Header.newHeader(name, value));
    }

    /**
     * 设置请求体
     */
    HttpRequest body(RequestBody body);

    /**
     * post请求
     */
    HttpResponse post() throws IOException;

    /**
     * post请求
     */
    default <T> T post(ResponseHandler<T> handler) throws IOException {
        // Sends the request and returns whatever the handler builds from the response; an
        // IOException from sending or handling propagates.
        return handler.handle(post());
    }

    /**
     * get请求
     */
    HttpResponse get() throws IOException;

    /**
     * get请求
     */
    default <T> T get(ResponseHandler<T> handler) throws IOException {
        return handler.handle(get());
    }

    /**
     * 获取请求地址
     */
    URL getRequestURL() throws IOException;

    /**
     * 设置超时
     *
     * @param connectTimeout 连接超时
     * @param readTimeout    读取超时
     */
    HttpRequest timeout(final int connectTimeout, final int readTimeout);

    /**
     * 设置proxy
     */
    HttpRequest proxy(Proxy proxy);

    /**
     * 是否主动设置proxy
     */
    HttpRequest useProxy(boolean shouldUseProxy);

}
