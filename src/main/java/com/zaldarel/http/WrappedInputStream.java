package com.zaldarel.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body stream of a response: closing it closes the stream and then the response it came from.
 */
public class WrappedInputStream extends FilterInputStream {

    private final HttpResponse response;

    public WrappedInputStream(HttpResponse response, InputStream in) {
        super(in);
        this.response = response;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            response.close();
        }
    }
}
