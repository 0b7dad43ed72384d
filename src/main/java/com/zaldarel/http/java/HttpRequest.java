/*
 * Builds and sends one request over HttpURLConnection. Callers add headers, query parameters, a
 * body, and proxy and timeout choices, then call get() or post(). Those set the method and call
 * getHttpConn, which resolves the final URL, opens the connection through the chosen proxy and
 * applies headers, timeouts and method; the result is wrapped in an HttpResponse. Headers that
 * share a name are merged into one HeaderGroup and sent as a single "; "-joined value.
 */
package com.zaldarel.http.java;

import com.zaldarel.http.HttpMethod;
import com.zaldarel.http.body.RequestBody;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.header.HeaderGroup;
import com.zaldarel.http.parameter.Parameter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 使用原生的HttpUrlConnection实现Http请求客户端
 *
 */
class HttpRequest implements com.zaldarel.http.HttpRequest {
    protected DefaultHttpClient httpClient;

    protected URL httpURL;
    // 是否重置Url，即更新Url的querystring
    protected boolean urlRewrited = false;

    /**
     * Created lazily on the first header and keyed by exact name, so differently cased names form
     * separate groups.
     */
    protected Map<String, HeaderGroup> headers;
    protected Collection<Parameter> parameters;
    protected RequestBody body;

    //------- fields for create HttpURLConnection -------//
    private boolean useProxy = true;
    private java.net.Proxy localProxy;
    private int connectTimeout;
    private int readTimeout;

    protected HttpMethod method;


    protected HttpRequest(DefaultHttpClient httpClient, URL httpURL) {
        this.httpClient = httpClient;
        this.httpURL = httpURL;
    }

    @Override
    public HttpRequest useProxy(boolean useProxy) {
        this.useProxy = useProxy;
        return this;
    }

    @Override
    public HttpRequest proxy(Proxy proxy) {
        this.localProxy = proxy;
        return this;
    }

    @Override
    public HttpRequest timeout(int connectTimeout, int readTimeout) {
        // Zero or negative values fall back to the client's timeouts; if timeout() is never
        // called, both fields stay 0 and getHttpConn applies the client values instead.
        this.connectTimeout = connectTimeout <= 0 ? httpClient.getConnectTimeout() : connectTimeout;
        this.readTimeout = readTimeout <= 0 ? httpClient.getReadTimeout() : readTimeout;
        return this;
    }

    @Override
    public HttpRequest parameter(Parameter parameter) {
        if (parameter != null) {
            if (parameters == null) {
                parameters = new ArrayList<>();
            }
            parameters.add(parameter);
        }
        return this;
    }

    @Override
    public HttpRequest body(RequestBody requestBody) {
        this.body = requestBody;
        return this;
    }

    @Override
    public URL getRequestURL() throws IOException {
        // Parameters are merged into the URL only once; after the rewrite, parameters added later
        // are no longer appended.
        if (parameters == null || parameters.isEmpty()
                || urlRewrited) {
            return httpURL;
        }
        StringBuilder temp = new StringBuilder();
        for (Parameter p : parameters) {
            if (temp.length() > 0) {
                temp.append("&");
            }
            temp.append(p.getName()).append("=").append(p.getValue());
        }
        // 解析url中原有参数
        String oldQuery = httpURL.getQuery();

        String query = oldQuery == null ? temp.toString() : oldQuery + "&" + temp;

        String url = httpURL.getProtocol()
                + "://"
                + httpURL.getHost()
                + (httpURL.getPort() == -1 ? "" : ":" + httpURL.getPort())
                + httpURL.getPath()
                + "?" + query;

        httpURL = new URL(url);
        urlRewrited = true;

        return httpURL;
    }

    @Override
    public HttpRequest header(Header header) {
        Objects.requireNonNull(header, "Header can't be null.");
        if (headers == null) {
            headers = new HashMap<>();
        }
        HeaderGroup group = headers.get(header.getName());
        if (group == null) {
            group = new HeaderGroup(header.getName());
            headers.put(group.getName(), group);
        }
        group.addHeader(header);
        return this;
    }

    protected HttpURLConnection getHttpConn() throws IOException {
        HttpURLConnection urlConn;
        if (useProxy) {
            // 使用代理
            Proxy _proxy = com.zaldarel.http.utils.Objects.defaultIfNull(localProxy, httpClient.getGlobalProxy());
            urlConn = (HttpURLConnection) (Objects.isNull(_proxy) ?
                    getRequestURL().openConnection() : getRequestURL().openConnection(_proxy));
        } else {
            urlConn = (HttpURLConnection) getRequestURL().openConnection();
        }

        if (headers != null) {
            // Each group adds one request property with its joined value, so two Cookie headers go
            // out as one line.
            headers.values().forEach(item -> urlConn.addRequestProperty(item.getName(), item.getValue()));
        }

        // 超时
        urlConn.setConnectTimeout(connectTimeout == 0 ? httpClient.getConnectTimeout() : connectTimeout);
        urlConn.setReadTimeout(readTimeout == 0 ? httpClient.getReadTimeout() : readTimeout);

        // method is set by post() or get() just before this is called.
        urlConn.setRequestMethod(method.getMethodName());
        urlConn.setUseCaches(false);

        // doOutput is enabled only for POST, which lets post() obtain the output stream for the
        // body.
        if (method == HttpMethod.POST) {
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);
        }

        return urlConn;
    }

    @Override
    public com.zaldarel.http.HttpResponse post() throws IOException {
        this.method = HttpMethod.POST;

        HttpURLConnection urlConn = getHttpConn();

        // 请求体
        if (body != null) {
            Header contentType = body.getContentType();
            if (contentType != null) {
                // Body headers are set after getHttpConn, so they replace same-name headers from
                // header(), and before getOutputStream, after which the connection no longer
                // accepts request properties.
                urlConn.setRequestProperty(contentType.getName(), contentType.getValue());
            }

            Header contentLength = body.getContentLength();
            if (contentLength != null) {
                urlConn.setRequestProperty(contentLength.getName(), contentLength.getValue());
            }

            body.sendData(urlConn.getOutputStream());
        } else {
            // Without a body, only connect() is called and no content is written.
            urlConn.connect();
        }
        return new HttpResponse(urlConn);
    }

    @Override
    public com.zaldarel.http.HttpResponse get() throws IOException {
        this.method = HttpMethod.GET;

        HttpURLConnection urlConn = getHttpConn();

        urlConn.connect();
        return new HttpResponse(urlConn);
    }
}
