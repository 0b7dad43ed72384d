package com.zaldarel.http.utils;

import java.nio.charset.StandardCharsets;

/**
 * Byte conversions for the multipart writer.
 */
public final class Encoding {

    private Encoding() {
    }

    /**
     * The text as US-ASCII bytes (multipart header lines).
     */
    public static byte[] getAsciiBytes(String data) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        return data.getBytes(StandardCharsets.US_ASCII);
    }
}
