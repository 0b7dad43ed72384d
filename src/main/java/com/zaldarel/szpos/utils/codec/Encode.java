/*
 * Re-decodes strings as UTF-8 and produces ASCII byte arrays, turning empty input into empty
 * output.
 */
package com.zaldarel.szpos.utils.codec;

import com.zaldarel.szpos.utils.StrKit;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 字符编码
 */
public class Encode {
    public static String utf8(String source,Charset charset) {
        if (StrKit.isBlank(source)) {
            return "";
        }
        if (charset == null) {
            // With no charset, source is encoded with the platform default and decoded as UTF-8,
            // so the text is unchanged when the default is UTF-8.
            return new String(source.getBytes(),StandardCharsets.UTF_8);
        }
        return new String(source.getBytes(charset),StandardCharsets.UTF_8);
    }

    public static String utf8(String source) {
    return utf8(source,null);
    }


    public static byte[] getAsciiBytes(String source) {
        if (StrKit.isEmpty(source)) {
            return "".getBytes(StandardCharsets.US_ASCII);
        }
        // String.getBytes replaces characters outside ASCII with '?'.
        return source.getBytes(StandardCharsets.US_ASCII);
    }
}
