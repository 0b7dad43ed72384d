/*
 * Hashes passwords as uppercase MD5 hex. The password, with hyphens removed, is joined to the MD5
 * of a fixed key, uppercased, and hashed again. md5 produces the 32-character digest string used
 * at both steps.
 */
package com.zaldarel.szpos.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码工具类
 */
public class RhtPwdUtil {
    public static final String HASH_KEY = "YOUR_HASH_KEY";
    private static final String UTF8 = "UTF-8";
    public static final int[][] CODE_BOOK = {{0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0}};

    /**
     * MD5组合加密认证密码
     *
     * @param password 需加密的密码
     * @return 加密后的密文
     */
    public static String encryptByMd5(String password) {
        String mid = md5(HASH_KEY);

        // Uppercasing the joined text makes the result ignore letter case in the password, so
        // "abc" and "ABC" hash alike.
        String token = md5((password.replace("-", "") + mid.replace("-", "")).toUpperCase());
        token = token.replace("-", "");
        return token.toUpperCase();
    }

    public static String md5(String s) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = s.getBytes(StandardCharsets.UTF_8);
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Masking with 0xf undoes sign extension: byte -1 shifted right by 4 stays -1, and
                // -1 & 0xf gives 15, the digit 'f'.
                str[k++] = hexDigits[byte0 >> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new RuntimeException(e.getMessage());
        }
    }
}
