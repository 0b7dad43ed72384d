/*
 * Converts byte arrays to lowercase hex strings and back, with two hex digits per byte.
 */
package com.zaldarel.szpos.services.paysvc.allpay.wp.sdk;

public class HexUtils {
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF makes the byte unsigned, so -1 gives "ff" rather than "ffffffff",
            // and 10 gives "a", which is padded below to "0a".
            tmp = Integer.toHexString(b[i] & 0XFF);
            if (tmp.length() == 1) {
                sb.append("0" + tmp);
            } else {
                sb.append(tmp);
            }
        }
        return sb.toString();
    }

    public static byte[] hex2byte(String hex) {
        if (hex == null) {
            return null;
        }
        hex = hex.trim();
        int len = hex.length();
        // Empty or odd-length input returns null, not an empty array.
        if (len == 0 || len % 2 == 1) {
            return null;
        }
        byte[] b2 = new byte[len / 2];
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                //两位一组，转换为byte
                b2[i / 2] = (byte) Integer.decode("0X" + hex.substring(i, i + 2)).intValue();
            }
            return b2;
        } catch (Exception e) {
            return null;
        }
    }
}
