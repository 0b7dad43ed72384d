/*
 * Reads a response body as text in the configured charset, which is UTF-8 unless one is passed in.
 */
package com.zaldarel.http.handler;

import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 自定义结果处理器
 *
 */
public class StringHandler implements ResponseHandler<String> {
    /**
     * Shared UTF-8 instance; it holds only a final charset, so reusing it keeps no per-call state.
     */
    public final static StringHandler INSTANCE = new StringHandler();

    private final Charset charset;

    public StringHandler() {
        charset = StandardCharsets.UTF_8;
    }

    public StringHandler(Charset charset) {
        this.charset = charset;
    }

    @Override
    public String handle(HttpResponse response) throws IOException {
        int code = response.getResponseCode();
        // Statuses 200 through 209 count as success, so a 204 returns whatever text its body
        // holds, while a 302 or 404 raises an IOException whose message is the body.
        if (code >= HttpURLConnection.HTTP_OK && code < 210) {
            try (InputStream in = response.getInputStream()) {
                return StreamUtils.toString(in, charset);
            }
        } else {
            try (InputStream in = response.getInputStream()) {
                throw new IOException(StreamUtils.toString(in, charset));
            }
        }

    }
}
