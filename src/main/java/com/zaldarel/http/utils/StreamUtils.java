package com.zaldarel.http.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stream copying and reading for the request bodies and response handlers. Streams are not closed here.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Copies everything from in to out and returns the number of bytes copied.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        long total = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String toString(InputStream in) throws IOException {
        return toString(in, StandardCharsets.UTF_8);
    }

    /**
     * Reads the whole stream as text in the given charset.
     */
    public static String toString(InputStream in, Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return new String(out.toByteArray(), charset);
    }
}
