/*
 * Wraps an executed OkHttp response for the library's response interface. It caches the header
 * group for the last name asked for. close releases the response and, if the request derived its
 * own client, evicts pooled connections.
 */
package com.zaldarel.http.okhttp;

import com.zaldarel.http.header.Header;
import com.zaldarel.http.header.HeaderGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Response;

class HttpResponse implements com.zaldarel.http.HttpResponse {

    private final OkHttpClient httpClient;
    private final Response response;
    private final boolean disposeRequire;

    /*response header*/
    private HeaderGroup headerGroup;

    HttpResponse( OkHttpClient httpClient,
                  Response response,
                  boolean disposeRequire ) {
        this.httpClient = httpClient;
        this.response = response;
        this.disposeRequire = disposeRequire;
    }

    @Override
    public int getResponseCode() throws IOException {
        return response.code();
    }

    @Override
    public Header getContentType() {
        return Header.newContentType( response.header( "Content-Type" ) );
    }

    @Override
    public long getContentLength() {
        // OkHttp reports -1 here when the length is unknown.
        return response.body().contentLength();
    }

    @Override
    public HeaderGroup getHeaders( String name ) {
        // Objects.equals lets a null name be compared without an exception.
        if( headerGroup == null || !Objects.equals( headerGroup.getName(), name ) ) {
            headerGroup = new HeaderGroup( name );
            Iterable<String> values = response.headers( name );
            if( values != null ) {
                values.forEach( v -> headerGroup.addHeader( Header.newHeader( name, v ) ) );
            }
        }
        return headerGroup;
    }

    @Override
    public Set<String> getHeaderNames() {
        return response.headers().names();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The stream reads the live response body. Calling close() on this response also closes
        // the body.
        return response.body().byteStream();
    }

    @Override
    public void close() {
        response.close();
        // The pool shared with the derived client is cleared so its connections are not reused by
        // later requests.
        if( disposeRequire ) {
            httpClient.connectionPool().evictAll();
        }
    }
}
