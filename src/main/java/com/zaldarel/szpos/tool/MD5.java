/*
 * Computes the MD5 digest of a UTF-8 string and returns it as 32 uppercase hex characters; the
 * three-argument form hashes the plain concatenation of its parts.
 */
package com.zaldarel.szpos.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MD5 {
    public static String encode(String first, String second, String third) {
        return encode(first + second + third);
    }

    public static String encode(String source) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(source.getBytes(StandardCharsets.UTF_8));
            for (byte b : bytes) {
                // Masking removes sign extension, and values under 16 get a leading zero, so each
                // byte yields exactly two hex digits.
                int v = b & 0xFF;

                if (v < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(v));
            }
        } catch (NoSuchAlgorithmException e) {

        }

        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
