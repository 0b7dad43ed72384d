/*
 * Holds the shared OkHttp client settings and hands out requests that run synchronously. It starts
 * with 30 second connect and read timeouts and no retry on connection failure. Each setting change
 * replaces the client with a rebuilt copy, and headers registered here are copied into every
 * request created afterwards.
 */
package com.zaldarel.http.okhttp;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.ssl.TrustManager;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * 这里不会对http执行做异步包装。
 * 需要异步时，调用者自行包装。
 */
public class DefaultHttpClient implements HttpClient {

    /**
     * Client-wide headers in the order they were added, with duplicates kept. They are copied at
     * newRequest time, so adding one later does not reach requests that already exist.
     */
    private final List<Header> overall = new ArrayList<>();

    /**
     * This field is reassigned by every setter. A request keeps the instance it took when it was
     * created, so later changes only affect requests made afterwards.
     */
    private OkHttpClient httpClient;

    public DefaultHttpClient() {
        System.out.println( "use okhttpclient" );
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .connectTimeout(
                                30000,
                                TimeUnit.MILLISECONDS )
                        .readTimeout(
                                30000,
                                TimeUnit.MILLISECONDS )
                        .retryOnConnectionFailure( false );
        httpClient = builder.build();
    }

    @Override
    public HttpClient setupHttpsConfig( SSLSocketFactory factory, HostnameVerifier verifier ) {
        // Idle connections made under the old settings are evicted before the client is rebuilt,
        // because a client built with newBuilder shares the same connection pool.
        httpClient.connectionPool().evictAll();
        httpClient = this.httpClient.newBuilder()
                .sslSocketFactory( factory, TrustManager.TRUST_ALL )
                .hostnameVerifier( verifier )
                .build();
        return this;
    }

    @Override
    public HttpClient timeout( int connect, int read, TimeUnit timeUnit ) {
        httpClient.connectionPool().evictAll();
        httpClient = this.httpClient.newBuilder()
                .connectTimeout( connect, timeUnit )
                .readTimeout( read, timeUnit )
                .build();
        return this;
    }

    /**
     * Reported in milliseconds from the current client, so it is 30000 by default.
     */
    public int getConnectTimeout() {
        return httpClient.connectTimeoutMillis();
    }

    public int getReadTimeout() {
        return httpClient.readTimeoutMillis();
    }

    @Override
    public HttpClient header( String name, String value ) {
        this.overall.add( Header.newHeader( name, value ) );
        return this;
    }

    @Override
    public HttpClient proxy( Proxy proxy ) {
        // A null proxy leaves the current proxy setting and the pool untouched.
        if( proxy != null ) {
            httpClient.connectionPool().evictAll();
            httpClient = this.httpClient.newBuilder()
                    .proxy( proxy ).build();
        }
        return this;
    }

    public Proxy getGlobalProxy() {
        return this.httpClient.proxy();
    }

    protected OkHttpClient getRealClient() {
        return this.httpClient;
    }

    @Override
    public com.zaldarel.http.HttpRequest newRequest( String httpURL )
            throws IOException {
        // The URL constructor throws MalformedURLException, an IOException, for a string it cannot
        // parse.
        HttpRequest request = new HttpRequest(
                this,
                new URL( httpURL ) );
        if( !overall.isEmpty() ) {
            overall.forEach( request::header );
        }
        return request;
    }
}
