/*
 * Adds the client's SSL socket factory and hostname verifier to the connection built by
 * HttpRequest; either one left null keeps the JDK default.
 */
package com.zaldarel.http.java;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

class HttpsRequest extends HttpRequest {

    protected HttpsRequest(DefaultHttpClient httpClient, URL httpURL) {
        super(httpClient, httpURL);
    }

    @Override
    protected HttpURLConnection getHttpConn() throws IOException {
        // The cast holds because newRequest creates this class only for https URLs.
        HttpsURLConnection uriConn = (HttpsURLConnection) super.getHttpConn();

        // 设置证书认证
        if (httpClient.getSSLSocketFactory() != null) {
            uriConn.setSSLSocketFactory(httpClient.getSSLSocketFactory());
        }
        if (httpClient.getHostnameVerifier() != null) {
            uriConn.setHostnameVerifier(httpClient.getHostnameVerifier());
        }
        return uriConn;
    }

}
