/*
 * Wraps an HttpURLConnection after the request is made, exposing status, content type and length,
 * headers grouped by name, and the body stream. Headers are parsed into HeaderGroups only on first
 * lookup. The body stream is built once and cached, so every caller of getInputStream shares one
 * stream.
 */
package com.zaldarel.http.java;

import com.zaldarel.http.WrappedInputStream;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.header.HeaderGroup;
import com.zaldarel.szpos.utils.StrKit;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

class HttpResponse implements com.zaldarel.http.HttpResponse {

    private final HttpURLConnection huc;
    private Map<String, HeaderGroup> headerGroups;
    private InputStream in;

    protected HttpResponse(HttpURLConnection huc) {
        this.huc = huc;
    }



    protected final void parseHeader() {
        this.headerGroups = new HashMap<>();
        Map<String, List<String>> hs = huc.getHeaderFields();

        // getHeaderFields also lists the status line under a null key, so that line becomes a
        // group with a null name.
        hs.keySet().forEach(key -> {
            HeaderGroup group = new HeaderGroup(key);
            hs.get(key).forEach(value -> {
                group.addHeader(Header.newHeader(key, value));
            });
            headerGroups.put(key, group);
        });

    }

    @Override
    public int getResponseCode() throws IOException {
        return huc.getResponseCode();
    }

    @Override
    public Header getContentType() {
        return Header.newContentType(huc.getContentType());
    }

    @Override
    public long getContentLength() {
        return huc.getContentLength();
    }

    @Override
    public HeaderGroup getHeaders(String name) {
        if (headerGroups == null) {
            parseHeader();
        }
        // Lookup is by exact name, and a missing header returns null.
        return headerGroups.get(name);
    }

    @Override
    public Set<String> getHeaderNames() {
        if (headerGroups == null) {
            parseHeader();
        }
        return headerGroups.keySet();
    }

    /**
     * 获取数据流
     */
    @Override
    public InputStream getInputStream() throws IOException {
        if (in == null) {
            // The getResponseCode call below sends the request if it has not gone out yet.
            String gzip = huc.getContentEncoding();
            // 4xx/5xx bodies come from the error stream (getInputStream throws for them).
            InputStream orig = huc.getResponseCode() >= 400 ? huc.getErrorStream() : huc.getInputStream();
            // A null stream, as for an error status with no body, becomes an empty one, so callers
            // get a readable stream.
            if (orig == null) {
                orig = new ByteArrayInputStream(new byte[0]);
            }
            // Only a Content-Encoding of exactly gzip is decompressed; other encodings pass
            // through as raw bytes.
            if (StrKit.equals(gzip, "gzip")) {
                in = new WrappedInputStream(this, new GZIPInputStream(orig));
            } else {
                in = new WrappedInputStream(this, orig);
            }
        }
        return in;
    }

    @Override
    public void close() {
        huc.disconnect();
    }
}
