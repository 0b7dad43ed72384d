/*
 * Encrypts a cashier password with DES in ECB mode with PKCS5 padding and returns the ciphertext
 * as uppercase hex. The UTF-8 bytes of the key string are fitted to the 8-byte DES key, and any
 * failure is rethrown as an unchecked exception.
 */
package com.zaldarel.szpos.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 海信天下（hxtx）收银员密码加密：DES/ECB/PKCS5Padding，密钥取前8个字节，结果为大写十六进制
 */
public class HxtxPwdUtils {

    public static String enCrypt(String pwd, String key) {
        try {
            byte[] keyBytes = new byte[8];
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            // Keys longer than 8 bytes are cut to their first 8; shorter keys leave the remaining
            // bytes zero.
            System.arraycopy(k, 0, keyBytes, 0, Math.min(8, k.length));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
            // A null password is encrypted as an empty string. Padding always adds at least one
            // byte, so 0 to 7 input bytes give 8 output bytes (16 hex characters), and 8 input
            // bytes give 16.
            byte[] out = cipher.doFinal((pwd == null ? "" : pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(out.length * 2);
            for (byte b : out) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null key fails at getBytes and also ends up here.
            throw new IllegalStateException("密码加密失败", e);
        }
    }
}
