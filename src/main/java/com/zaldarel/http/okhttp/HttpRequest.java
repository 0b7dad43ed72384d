/*
 * Builds and runs a single request on the OkHttp client taken from DefaultHttpClient at creation.
 * Proxy and timeout overrides derive a private client and set disposeRequire, which
 * HttpResponse.close uses to evict pooled connections. Query parameters are merged into the URL
 * the first time it is requested. Headers are grouped by name, and post and get both build an
 * OkHttp Request, execute it synchronously and wrap the result.
 */
package com.zaldarel.http.okhttp;

import com.zaldarel.http.body.RequestBody;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.header.HeaderGroup;
import com.zaldarel.http.parameter.Parameter;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class HttpRequest implements com.zaldarel.http.HttpRequest {

    /**
     * Becomes true once this request has derived its own client. It is passed to HttpResponse so
     * that closing the response evicts the pool that the derived client shares with its parent.
     */
    private boolean disposeRequire = false;
    private OkHttpClient realClient;

    protected Map<String/*header name*/, HeaderGroup> headers;
    protected BodyWriter bodyWriter;

    protected Collection<Parameter> parameters;
    /**
     * This flag makes the parameters get appended only once. Parameters added after the first
     * getRequestURL call are not added to the URL.
     */
    protected boolean urlRewrited = false;
    private URL httpURL;

    protected HttpRequest( DefaultHttpClient defClient, URL httpURL ) {
        this.httpURL = httpURL;
        this.realClient = defClient.getRealClient();
    }

    @Override
    public com.zaldarel.http.HttpRequest useProxy( boolean use ) {
        if( !use ) {
            // This clears any explicit proxy and leaves the choice to OkHttp's proxy selector.
            // Passing true changes nothing.
            this.realClient = this.realClient.newBuilder()
                    .proxy( null ).build();
            this.disposeRequire = true;
        }
        return this;
    }

    @Override
    public com.zaldarel.http.HttpRequest proxy( Proxy proxy ) {
        if( proxy == null ) {
            return this;
        }
        // When an earlier override already derived a client, its connections are evicted before
        // yet another client is built.
        if( disposeRequire ) {
            this.realClient.connectionPool().evictAll();
        }
        disposeRequire = true;
        this.realClient = this.realClient.newBuilder()
                .proxy( proxy )
                .build();
        return this;
    }

    @Override
    public com.zaldarel.http.HttpRequest timeout( int connectTimeout,
                                                int readTimeout ) {
        // If either value is below 1, both are ignored. For example, timeout(0, 5000) keeps the
        // current timeouts. The values are in milliseconds.
        if( ( connectTimeout < 1 ) || ( readTimeout < 1 ) ) {
            return this;
        }
        if( disposeRequire ) {
            this.realClient.connectionPool().evictAll();
        }
        disposeRequire = true;
        this.realClient = this.realClient.newBuilder()
                .connectTimeout(
                        connectTimeout,
                        TimeUnit.MILLISECONDS )
                .readTimeout(
                        readTimeout,
                        TimeUnit.MILLISECONDS )
                .build();
        return this;
    }

    @Override
    public com.zaldarel.http.HttpRequest parameter( Parameter parameter ) {
        // A null parameter is ignored. The list is created lazily and keeps duplicates in the
        // order they were added.
        if( parameter != null ) {
            if( parameters == null ) {
                parameters = new ArrayList<>();
            }
            parameters.add( parameter );
        }
        return this;
    }

    @Override
    public com.zaldarel.http.HttpRequest body( RequestBody body ) {
        if( body != null ) {
            bodyWriter = new BodyWriter( body );
        }
        return this;
    }

    @Override
    public URL getRequestURL()
            throws IOException {
        if( parameters == null || parameters.isEmpty() || urlRewrited ) {
            return httpURL;
        }
        StringBuilder p = new StringBuilder();
        for( Parameter parameter : parameters ) {
            if( p.length() > 0 ) {
                p.append( "&" );
            }
            // Names are appended as they are. Values are encoded only if the Parameter
            // implementation encodes them, and getValue may throw IOException.
            p.append( parameter.getName() )
                    .append( "=" )
                    .append( parameter.getValue() );
        }
        String query = httpURL.getQuery();
        if( query == null ) {
            query = p.toString();
        } else {
            query = query + "&" + p;
        }
        StringBuilder urlBuilder = new StringBuilder( httpURL.getProtocol() )
                .append( "://" )
                .append( httpURL.getHost() )
                .append( httpURL.getPort() == -1 ? "" : ":" + httpURL.getPort() )
                .append( httpURL.getPath() )
                .append( "?" )
                .append( query );
        httpURL = new URL( urlBuilder.toString() );
        urlRewrited = true;
        return httpURL;
    }

    @Override
    public com.zaldarel.http.HttpRequest header( Header header ) {
        Objects.requireNonNull( header, "Header can't be null." );
        // The map is keyed by the header's exact name, so repeated headers with the same name
        // collect in one group.
        if( headers == null ) {
            headers = new HashMap<>();
        }
        HeaderGroup group = headers.get( header.getName() );
        if( group == null ) {
            group = new HeaderGroup( header.getName() );
            headers.put( group.getName(), group );
        }
        group.addHeader( header );
        return this;
    }

    @Override
    public com.zaldarel.http.HttpResponse post()
            throws IOException {
        Request.Builder builder = new Request.Builder()
                .url( getRequestURL() );
        if( headers != null ) {
            // builder.header replaces any earlier value, so each group is sent once with whatever
            // value the group returns. Groups come out in HashMap order.
            headers.values()
                    .forEach(
                            g -> builder.header(
                                    g.getName(),
                                    g.getValue() ) );
        }
        // OkHttp requires a body for POST, so a missing or unrecognised body is replaced with zero
        // bytes and no content type.
        okhttp3.RequestBody requestBody = bodyWriter != null ? bodyWriter.convert() : null;
        if( requestBody != null ) {
            builder.post( requestBody );
        } else {
            builder.post(
                    okhttp3.RequestBody.create(
                            null,
                            new byte[ 0 ] ) );
        }
        // execute blocks until the response headers arrive. The returned HttpResponse must be
        // closed to release the connection.
        Response response = realClient
                .newCall( builder.build() ).execute();
        return new HttpResponse(
                this.realClient,
                response,
                this.disposeRequire );
    }

    @Override
    public com.zaldarel.http.HttpResponse get()
            throws IOException {
        Request.Builder builder = new Request.Builder()
                .url( getRequestURL() );
        if( headers != null ) {
            headers.values()
                    .forEach(
                            g -> builder.header(
                                    g.getName(),
                                    g.getValue() ) );
        }
        // GET sends no body, so a body set with body() is ignored here.
        Response response = realClient
                .newCall( builder.build() ).execute();
        return new HttpResponse(
                this.realClient,
                response,
                this.disposeRequire );
    }
}
