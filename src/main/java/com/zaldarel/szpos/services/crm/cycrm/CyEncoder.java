/*
 * Both methods build a fresh cipher per call from the same derived key, so one key string makes
 * them round-trip UTF-8 text through Base64 and back. Null input returns null before the key is
 * touched; every other failure becomes a RuntimeException carrying the message.
 */
package com.zaldarel.szpos.services.crm.cycrm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the sensitive values (card number, member code, password) of CYCRM messages:
 * AES/ECB/PKCS5Padding with the MD5 digest of the "cycrmKey" as the key, Base64 text.
 */
public class CyEncoder {

    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException("CYCRM加密失败：" + e.getMessage());
        }
    }

    public static String decrypt(String data, String key) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            // Text that is not valid Base64, or that fails the padding check under a different
            // key, raises here and is wrapped.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException("CYCRM解密失败：" + e.getMessage());
        }
    }

    /**
     * MD5 yields 16 bytes, giving an AES-128 key; a null key throws inside the callers' try and is
     * wrapped like any other failure.
     */
    private static SecretKeySpec keySpec(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
