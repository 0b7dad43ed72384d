/*
 * Computes MD5 digests of UTF-8 text and renders them as 32 uppercase hex digits. The varargs form
 * hashes the concatenation of its arguments.
 */
package com.zaldarel.szpos.utils.codec;

import com.zaldarel.szpos.utils.StringJoiner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 加密工具
 */
public class MD5 {

    /** 将多个字符串直接拼接起来后的md5字符串 */
    public static String encode(String... contents) {
        return encode(StringJoiner.on("").acceptEmptyValue(true).join(contents).toString());
    }

    /**
     * A single String argument binds here rather than to the varargs overload, because Java
     * prefers non-varargs methods.
     */
    public static String encode(String content) {
        StringBuilder builder = new StringBuilder();
        try {
            byte[] bytesOfMessage = content.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(bytesOfMessage);
            for (byte b : bytes) {
                int value = b & 0xFF;
                // Pads single-digit values, e.g. byte 0x0A becomes "0a", which is later uppercased
                // to "0A".
                if (value < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(value));
            }
        } catch (NoSuchAlgorithmException ignored) {
        }
        // If MD5 is unavailable, the builder is still empty and an empty string is returned.
        return builder.toString().toUpperCase(Locale.ENGLISH);
    }
}
