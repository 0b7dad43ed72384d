/*
 * Encrypts strings with AES in CBC mode without padding and returns Base64, and decode reverses
 * that. Before encrypting, the UTF-8 bytes are zero-filled up to a multiple of the block size. One
 * Cipher is created in the constructor and shared by both methods, and each call reinitialises it
 * with keySpec and ivSpec, so those fields must hold a key and IV first. Failures are rethrown as
 * RuntimeException carrying the cause's message.
 */
package com.zaldarel.szpos.utils.codec;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BaseAES {

    protected IvParameterSpec ivSpec;
    protected SecretKeySpec keySpec;
    /**
     * Both methods reinitialise this single Cipher, so calls on the same instance must not
     * overlap.
     */
    protected Cipher cipher;

    public BaseAES() {
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException ignored) {
        }
    }

    /**
     * 加密
     * @param dataStr 数据域
     * @return 加密后的字符串
     */
    public String encode(String dataStr) throws RuntimeException {
        int blockSize = cipher.getBlockSize();
        byte[] dataByte = dataStr.getBytes(StandardCharsets.UTF_8);
        int plaintextLength = dataByte.length;
        // 补零到块大小的整数倍
        if (plaintextLength % blockSize != 0) {
            // Rounds up to the next block, e.g. 20 bytes with block size 16 gives 20 + (16 - 4) =
            // 32.
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }
        // A new array is zero-filled, so the bytes after the data are the padding.
        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataByte, 0, plaintext, 0, dataByte.length);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            byte[] encrypted = cipher.doFinal(plaintext);

            return Base64.getEncoder().encodeToString(encrypted);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException("AES加解密失败：" + e.getMessage());
        }
    }

    /**
     * 解密
     * @param dataStr 待解密的字符串
     * @return 解密后的字符串
     */
    public String decode(String dataStr) throws RuntimeException {
        try {
            byte[] dataByte = Base64.getDecoder().decode(dataStr.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            byte[] original = cipher.doFinal(dataByte);

            // trim strips the trailing zero padding because '\0' is below space, but it also
            // removes any real leading or trailing whitespace of the plaintext.
            return new String(original, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new RuntimeException("AES解密失败：" + e.getMessage());
        }
    }
}
