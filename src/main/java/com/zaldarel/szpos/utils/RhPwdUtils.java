/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the key's bytes as
 * both the key and the IV, and carries the ciphertext as Base64. Strings become bytes through the
 * platform default charset in both directions, so both sides need the same default charset.
 */
package com.zaldarel.szpos.utils;

import com.zaldarel.szpos.utils.codec.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RhPwdUtils {
    private static final String DES_ALGORITHM = "DES";

    private static final String DES_TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     *
     * @Description: 明文加密
     * @param plainText
     * @param secretKey
     * @return String
     * @throws Exception
     */
    public static String encrypt(String plainText, String secretKey) throws Exception {
        byte[] plainTextByte = plainText.getBytes();
        byte[] secretKeyByte = secretKey.getBytes();
        Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
        Key secretSpec = new SecretKeySpec(secretKeyByte, DES_ALGORITHM);
        // CBC模式需要向量iv，这里使用密钥作为iv
        IvParameterSpec iv = new IvParameterSpec(secretKeyByte);
        cipher.init(Cipher.ENCRYPT_MODE, secretSpec, iv);
        // Padding rounds the output up to a multiple of 8 bytes; for example, 5 plaintext bytes
        // become 8 bytes.
        byte[] encryptedByte = cipher.doFinal(plainTextByte);
        String encryptedText = Base64.getEncoder().encodeToString(encryptedByte);
        return encryptedText;
    }

    /**
     *
     * @Description: 密文解密
     * @param encryptedText
     * @param secretKey
     * @return String
     * @throws Exception
     */
    public static String decrypt(String encryptedText, String secretKey) throws Exception {
        byte[] secretKeyByte = secretKey.getBytes();
        Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
        Key secretSpec = new SecretKeySpec(secretKeyByte, DES_ALGORITHM);
        // CBC模式需要向量iv，这里使用密钥作为iv
        IvParameterSpec iv = new IvParameterSpec(secretKeyByte);
        cipher.init(Cipher.DECRYPT_MODE, secretSpec, iv);
        byte[] encryptedByte = Base64.getDecoder().decode(encryptedText);
        // A wrong key usually ends here in a padding exception rather than in wrong text.
        byte[] plainTextByte = cipher.doFinal(encryptedByte);
        String plainText = new String(plainTextByte);
        return plainText;
    }
    /**
     * Prints the encryption of a literal string, then the decryption of a literal Base64 text,
     * both under the same key.
     */
    public static void main(String[] args) throws Exception {
        String password = "YOUR_PASSWORD";
        System.out.println(RhPwdUtils.encrypt(password,"YOUR_KEY"));
        System.out.println(RhPwdUtils.decrypt("YOUR_CIPHERTEXT","YOUR_KEY"));

    }
}
