/*
 * Encodes and decodes standard padded Base64 through shared Encoder and Decoder instances returned
 * by the static getters. Both use one alphabet; INDEX is its reverse table, built in the static
 * block, which maps an ASCII code to its 6-bit value and any other code to -1.
 */
package com.zaldarel.szpos.utils.codec;

import java.nio.charset.StandardCharsets;

/**
 * 标准 Base64 编解码（RFC 4648，带 '=' 填充），用法同 java.util.Base64，低版本 Android 也可用。
 * 解码时忽略空白和换行。
 */
public final class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int[] INDEX = new int[128];

    static {
        // Codes absent from the alphabet stay -1, so the decoder rejects them with a single
        // lookup.
        java.util.Arrays.fill(INDEX, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEX[ALPHABET[i]] = i;
        }
    }

    private static final Encoder ENCODER = new Encoder();
    private static final Decoder DECODER = new Decoder();

    private Base64() {
    }

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static final class Encoder {

        private Encoder() {
        }

        public byte[] encode(byte[] src) {
            return encodeToString(src).getBytes(StandardCharsets.US_ASCII);
        }

        public String encodeToString(byte[] src) {
            // The output has exactly 4 chars per started 3-byte group; for example, 5 bytes give
            // (5 + 2) / 3 * 4 = 8 chars.
            StringBuilder sb = new StringBuilder((src.length + 2) / 3 * 4);
            int i = 0;
            for (; i + 2 < src.length; i += 3) {
                // Three bytes are packed into 24 bits, masked with 0xff so negative bytes don't
                // sign-extend, and then split into four 6-bit indices from the top down.
                int n = (src[i] & 0xff) << 16 | (src[i + 1] & 0xff) << 8 | (src[i + 2] & 0xff);
                sb.append(ALPHABET[n >>> 18]).append(ALPHABET[(n >>> 12) & 0x3f])
                        .append(ALPHABET[(n >>> 6) & 0x3f]).append(ALPHABET[n & 0x3f]);
            }
            int rest = src.length - i;
            // One leftover byte yields two chars plus "==", and two leftover bytes yield three
            // chars plus "=".
            if (rest == 1) {
                int n = (src[i] & 0xff) << 16;
                sb.append(ALPHABET[n >>> 18]).append(ALPHABET[(n >>> 12) & 0x3f]).append("==");
            } else if (rest == 2) {
                int n = (src[i] & 0xff) << 16 | (src[i + 1] & 0xff) << 8;
                sb.append(ALPHABET[n >>> 18]).append(ALPHABET[(n >>> 12) & 0x3f])
                        .append(ALPHABET[(n >>> 6) & 0x3f]).append('=');
            }
            return sb.toString();
        }
    }

    public static final class Decoder {

        private Decoder() {
        }

        public byte[] decode(String src) {
            return decode(src.getBytes(StandardCharsets.US_ASCII));
        }

        /**
         * @throws IllegalArgumentException 含非 Base64 字符或长度不正确
         */
        public byte[] decode(byte[] src) {
            // Upper bound of three bytes per four input chars, plus room for a trailing partial
            // group; copyOf trims the result to len.
            byte[] out = new byte[src.length / 4 * 3 + 3];
            int len = 0;
            int bits = 0;
            int count = 0;
            int pad = 0;
            for (byte b : src) {
                char c = (char) (b & 0xff);
                if (c == ' ' || c == '\r' || c == '\n' || c == '\t') {
                    continue;
                }
                if (c == '=') {
                    pad++;
                    continue;
                }
                int v = c < 128 ? INDEX[c] : -1;
                // Any real character after an '=' is rejected, so padding may only end the input,
                // apart from whitespace.
                if (v < 0 || pad > 0) {
                    throw new IllegalArgumentException("Illegal base64 character " + Integer.toHexString(c));
                }
                // Each char adds 6 bits; after four chars the 24 bits become three bytes and the
                // accumulator resets.
                bits = bits << 6 | v;
                if (++count == 4) {
                    out[len++] = (byte) (bits >> 16);
                    out[len++] = (byte) (bits >> 8);
                    out[len++] = (byte) bits;
                    bits = 0;
                    count = 0;
                }
            }
            // A single leftover char holds only 6 bits, too few for a byte. When padding is
            // present, leftover chars plus '=' must fill exactly one group, as in "QQ==" with
            // count 2 and pad 2. Unpadded tails of 2 or 3 chars are accepted.
            if (count == 1 || pad > 2 || (pad > 0 && count + pad != 4)) {
                throw new IllegalArgumentException("Illegal base64 length");
            }
            // Two chars hold 12 bits and give one byte after dropping the low 4; three chars hold
            // 18 bits and give two bytes after dropping the low 2. For "QQ", 16 << 6 | 16 = 1040,
            // and 1040 >> 4 = 65.
            if (count == 2) {
                out[len++] = (byte) (bits >> 4);
            } else if (count == 3) {
                out[len++] = (byte) (bits >> 10);
                out[len++] = (byte) (bits >> 2);
            }
            return java.util.Arrays.copyOf(out, len);
        }
    }
}
