package com.zaldarel.szpos.services.paysvc.allpay.wp.sdk;

import com.zaldarel.szpos.utils.codec.Base64;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数字信封：业务数据用随机 AES 密钥加密（AES/ECB/PKCS5Padding），AES 密钥用 RSA 公钥加密
 * （RSA/ECB/PKCS1Padding）。密文均为十六进制串，RSA 密钥为 Base64 编码（X509 公钥 / PKCS8 私钥）。
 */
public class AesRsaUtil {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 由字母和数字组成的随机串 */
    public static String generateLenString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String encryptData(String data, String aesKey, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(charset), "AES"));
        return HexUtils.byte2hex(cipher.doFinal(data.getBytes(charset)));
    }

    public static String decryptData(String data, String aesKey, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(charset), "AES"));
        return new String(cipher.doFinal(HexUtils.hex2byte(data)), charset);
    }

    /** 用对方 RSA 公钥加密 AES 密钥 */
    public static String encrtptKey(String publicKey, String aesKey, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        return HexUtils.byte2hex(cipher.doFinal(aesKey.getBytes(charset)));
    }

    /** 用本方 RSA 私钥解出 AES 密钥 */
    public static String decryptKey(String privateKey, String encryptedKey, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
        return new String(cipher.doFinal(HexUtils.hex2byte(encryptedKey)), charset);
    }
}
