/*
 * Copies a 200 response body into the caller's OutputStream and returns null; other statuses raise
 * an IOException carrying the body text.
 */
package com.zaldarel.http.handler;

import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamBridgeHandler implements ResponseHandler<Void> {
    private final OutputStream out;

    public StreamBridgeHandler(OutputStream out) {
        this.out = out;
    }

    @Override
    public Void handle(HttpResponse response) throws IOException {
        if (response.getResponseCode() == 200) {
            // Only the response stream is closed here; out stays open and is the caller's to
            // close.
            try (InputStream in = response.getInputStream()) {
                StreamUtils.copy(in, out);
            }
            return null;
        } else {
            try (InputStream in = response.getInputStream()) {
                throw new IOException(StreamUtils.toString(in));
            }
        }
    }


}
