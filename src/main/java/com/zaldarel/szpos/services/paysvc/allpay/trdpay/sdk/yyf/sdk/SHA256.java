package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SHA256 {

    /**
     * SHA-256 摘要的小写十六进制串
     */
    public static String getSHA256(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException("SHA256摘要失败", e);
        }
    }
}
