// Stand-in for com.qiniu.android.utils.IPAddressUtil (Qiniu Android SDK 8.x, replaced whole): tells
// IPv4 and IPv6 literal addresses apart (no name lookup).
package com.qiniu.android.utils;

import java.net.InetAddress;

public final class IPAddressUtil {

    private IPAddressUtil() {
    }

    public static boolean isIPv4LiteralAddress(String src) {
        if (src == null) {
            return false;
        }
        String[] parts = src.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String p : parts) {
            if (p.isEmpty() || p.length() > 3) {
                return false;
            }
            for (int i = 0; i < p.length(); i++) {
                if (!Character.isDigit(p.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(p) > 255) {
                return false;
            }
        }
        return true;
    }

    public static boolean isIPv6LiteralAddress(String src) {
        if (src == null || src.indexOf(':') < 0) {
            return false;
        }
        String s = src.startsWith("[") && src.endsWith("]") ? src.substring(1, src.length() - 1) : src;
        int scope = s.indexOf('%');
        if (scope >= 0) {
            s = s.substring(0, scope);
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.digit(c, 16) < 0 && c != ':' && c != '.') {
                return false;
            }
        }
        try {
            // A string with ':' is parsed as an IPv6 literal (IPv4-mapped ones included), never looked up.
            InetAddress.getByName(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
