/*
 * Offers the same run-time choice of HttpClient as HttpClient.create, through a plain class of
 * static methods: the okhttp DefaultHttpClient when it can be loaded and instantiated, otherwise
 * the java one, with an optional HTTPS setup step.
 */
package com.zaldarel.http;

import com.zaldarel.http.java.DefaultHttpClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * HttpClient实现类优先级为 com.zaldarel.http.okhttp > com.zaldarel.http.java
 *
 */
public class HttpClientFactory {

    /**
     * 创建一个HttpClient实例
     */
    public static HttpClient create() {
        HttpClient httpClient;
        try {
            Class clazz = Class.forName("com.zaldarel.http.okhttp.DefaultHttpClient");
            httpClient = (HttpClient) clazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    /**
     * 创建一个HttpClient实例
     */
    public static HttpClient create(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
        HttpClient httpClient = create();
        // The HTTPS settings are applied after the implementation is chosen.
        return httpClient.setupHttpsConfig(sslSocketFactory, hostnameVerifier);
    }

}
