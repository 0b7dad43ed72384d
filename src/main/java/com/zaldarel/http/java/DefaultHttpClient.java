/*
 * Holds settings shared by every request it creates: global headers, a global proxy, connect and
 * read timeouts in milliseconds, and an optional HTTPS socket factory and hostname verifier.
 * newRequest picks an HttpsRequest for https URLs and a plain HttpRequest otherwise, and copies
 * the global headers into it at once. Proxy, timeouts and HTTPS settings are instead read from the
 * client when each request opens its connection, so changing them later still affects requests
 * already created.
 */
package com.zaldarel.http.java;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.header.Header;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * 基于JAVA原生HttpUrlConnection实现
 *
 */
public class DefaultHttpClient implements HttpClient {

    // ssl连接相关
    private HostnameVerifier verifier;
    private SSLSocketFactory sslSocketFactory;

    // 全局请求头
    private final List<Header> overall = new ArrayList<>();

    // 超时
    private int connectTimeout = 30 * 1000;
    private int readTimeout = 30 * 1000;

    private java.net.Proxy globalProxy;


    public DefaultHttpClient() {
        // Sets a JVM-wide system property, so it affects every HttpURLConnection in the process,
        // not just this client; it stops the JDK from silently resending a POST.
        System.setProperty("sun.net.http.retryPost", "false");
    }

    @Override
    public HttpClient setupHttpsConfig(SSLSocketFactory sslSocketFactory, HostnameVerifier verifier) {
        this.verifier = verifier;
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    @Override
    public HttpRequest newRequest(String url) throws IOException {
        URL _url = new URL(url);
        HttpRequest request;
        if ("https".equals(_url.getProtocol())) {
            request = new HttpsRequest(this, _url);
        } else {
            request = new HttpRequest(this, _url);
        }
        setGlobalHeaders(request);
        return request;
    }

    private void setGlobalHeaders(HttpRequest request) {
        if (!overall.isEmpty()) {
            overall.forEach(request::header);
        }
    }

    @Override
    public HttpClient proxy(java.net.Proxy proxy) {
        this.globalProxy = proxy;
        return this;
    }

    public java.net.Proxy getGlobalProxy() {
        return globalProxy;
    }

    @Override
    public HttpClient timeout(int connectTimeout, int readTimeout, TimeUnit unit) {
        // Both values are converted to milliseconds, so 30 with TimeUnit.SECONDS gives 30000.
        this.connectTimeout = (int) unit.toMillis(connectTimeout);
        this.readTimeout = (int) unit.toMillis(readTimeout);
        return this;
    }

    @Override
    public HttpClient header(String name, String value) {
        overall.add(new Header(name, value));
        return this;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return verifier;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
