/*
 * Declares a client that creates requests and holds shared settings: HTTPS socket factory and
 * hostname verifier, proxy, timeouts and global headers, each setter returning a client for
 * chaining. The static create methods choose the implementation at run time, taking the okhttp
 * DefaultHttpClient when it can be loaded and instantiated and otherwise the java one.
 */
package com.zaldarel.http;

import com.zaldarel.http.java.DefaultHttpClient;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Http客户端
 */
public interface HttpClient {

    /**
     * Scheme name for HTTPS; the timeout defaults below are in milliseconds.
     */
    String SECURE_PROTOCOL = "https";

    /**
     * 设置连接超时 (30s)
     */
    int DEFAULT_CONNECT_TIMEOUT = 30000;

    /**
     * 设置读取超时 (30s)
     */
    int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * 创建新的请求
     *
     * @param url 请求地址
     */
    HttpRequest newRequest(String url) throws IOException;

    /**
     * 设置ssl socket config
     */
    HttpClient setupHttpsConfig(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier);

    /**
     * 代理
     */
    HttpClient proxy(Proxy proxy);

    /**
     * 设置超时
     *
     * @param connectTimeout 连接超时
     * @param readTimeout    读取超时
     */
    HttpClient timeout(final int connectTimeout, final int readTimeout, TimeUnit timeUnit);

    /**
     * 设置全局header
     */
    HttpClient header(String headerName, String headerValue);

    /**
     * 设置全局header
     *
     * @deprecated use {@link #header(String, String)} instead.
     */
    @Deprecated
    default HttpClient head(String headerName, String headerValue){
        // Forwards to header, so both names set the same global header.
        return header(headerName, headerValue);
    }

    /**
     * 创建一个httpClient  <br/>
     * HttpClient实现类优先级为 com.zaldarel.http.okhttp > com.zaldarel.http.java
     */
    static HttpClient create() {
        HttpClient httpClient;
        try {
            // Loaded by name so the okhttp implementation need not be present; if the class is
            // missing or cannot be instantiated, the java implementation is used.
            Class clazz = Class.forName("com.zaldarel.http.okhttp.DefaultHttpClient");
            httpClient = (HttpClient) clazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    /**
     * 创建一个httpClient，并设置https
     */
    static HttpClient create(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
        HttpClient httpClient = create();
        // Returns whatever setupHttpsConfig returns, applied to the implementation already chosen.
        return httpClient.setupHttpsConfig(sslSocketFactory, hostnameVerifier);
    }

}
