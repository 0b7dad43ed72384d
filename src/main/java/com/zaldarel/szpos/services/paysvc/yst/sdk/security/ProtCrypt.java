/*
 * Wraps request XML in a signed, AES-encrypted envelope, and checks and decrypts response
 * envelopes, using one 16-character key and a device serial. encode encrypts the payload, signs
 * the key, device serial and cipher text, then fills the request template. decode checks the
 * response signature over device serial, timestamp and data before it decrypts. Both factory
 * methods go through the same validating constructor and return a new instance each time, so an
 * encoder and a decoder built from the same inputs act alike but share no state. Failures are
 * raised as AesException with a numeric code.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.security;

import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.SdkUtils;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.codec.MD5;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProtCrypt implements ProtEncoder, ProtDecoder {

    private String privateKey;
    private String deviceSN;
    /**
     * The positional slots %1$s to %5$s are filled in encode's argument order: request type,
     * device serial, encrypted data, account, signature. SdkUtils.SDK_VERSION is not final, so its
     * value is copied into this template when the class initializes, and a later change to that
     * field does not reach requests.
     */
    private static final String REQ_FORMAT = "<request>" +
            "<request_type>%1$s</request_type>" +
            "<dsn>%2$s</dsn>" +
            "<data>%3$s</data>" +
            "<account>%4$s</account>" +
            "<client_type>5</client_type>" +
            "<version>" + SdkUtils.SDK_VERSION + "</version>" +
            "<signature>%5$s</signature>" +
            "</request>";

    private static final String RES_FORMAT = "<response>" +
            "<timestamp>%1$s</timestamp>" +
            "<data>%2$s</data>" +
            "<signature>%3$s</signature>" +
            "</response>";

    public static ProtEncoder getEncoder(String deviceSN, String privateKey)
            throws AesException {
        return getCrypt(deviceSN, privateKey);
    }

    public static ProtDecoder getDecoder(String deviceSN, String privateKey)
            throws AesException {
        return getCrypt(deviceSN, privateKey);
    }

    private static ProtCrypt getCrypt(String deviceSN, String privateKey)
            throws AesException {
        return new ProtCrypt(deviceSN, privateKey);
    }

    private ProtCrypt(String deviceSN, String privateKey)
            throws AesException {
        // Only keys of 16 or 32 characters pass. Null or any other length fails with code -41004
        // before any field is set.
        if (privateKey == null || (privateKey.length() != 16 && privateKey.length() != 32)) {
            throw new AesException(-41004);
        }
        this.deviceSN = deviceSN;
        // A 32-character key keeps only its first 16 characters, so the cipher gets the same key
        // length as it would from a 16-character key.
        if (privateKey.length() == 32) {
            this.privateKey = privateKey.substring(0, 16);
        } else {
            this.privateKey = privateKey;
        }
    }

    /**
     * Encrypts the UTF-8 bytes with AES in CBC mode without padding, so the input is first
     * zero-filled to a whole number of blocks. The Base64 result goes into the envelope's data
     * element.
     */
    private String encrypt(String plain) throws AesException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] plainBytes = plain.getBytes(StandardCharsets.UTF_8);
            int plaintextLength = plainBytes.length;
            // pad with zero bytes up to a whole block
            if (plaintextLength % blockSize != 0) {
                // Example: 20 bytes with a 16-byte block give 20 + (16 - 4) = 32, so 12 zero bytes
                // follow the text. A length already divisible by 16 is left unchanged.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(plainBytes, 0, plaintext, 0, plainBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(privateKey.getBytes(), "AES");
            // The same key bytes serve as both key and IV here, and decrypt builds them the same
            // way, so the two methods must change together.
            IvParameterSpec ivSpec = new IvParameterSpec(privateKey.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(plaintext);
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | NoSuchAlgorithmException
                | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
            throw new AesException(-41006);
        }
    }

    /**
     * Reverses encrypt: it Base64-decodes, decrypts with the same key and IV, then trims. Trimming
     * removes the zero bytes that encrypt appended, and also any leading or trailing whitespace in
     * the original text.
     */
    private String decrypt(String cipher) throws AesException {
        try {
            byte[] cipherText = Base64.getDecoder().decode(cipher);
            Cipher cipherObj = Cipher.getInstance("AES/CBC/NoPadding");
            cipherObj.init(Cipher.DECRYPT_MODE, new SecretKeySpec(privateKey.getBytes(), "AES"),
                    new IvParameterSpec(privateKey.getBytes()));

            byte[] plaintext = cipherObj.doFinal(cipherText);
            return new String(plaintext, StandardCharsets.UTF_8).trim();
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | NoSuchAlgorithmException
                | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
            throw new AesException(-41008);
        }
    }

    @Override
    public String decode(String xml) throws AesException {
        String data = XmlKit.getNodeValue(xml, "data");
        String sign = XmlKit.getNodeValue(xml, "signature");
        String timestamp = XmlKit.getNodeValue(xml, "timestamp");
        // The signature must match before anything is decrypted. A missing element comes back from
        // XmlKit as an empty string and is compared like any other value.
        if (!MD5.encode(deviceSN, timestamp, data).equals(sign)) {
            throw new AesException(-41001);
        }
        return decrypt(data);
    }

    @Override
    public String encode(String xml, String requestType, String account) throws AesException {
        String data = encrypt(xml);
        // The request signature covers key, device serial and encrypted data. The response check
        // in decode instead covers device serial, timestamp and data.
        String sign = MD5.encode(privateKey, deviceSN, data);
        return String.format(REQ_FORMAT, requestType, deviceSN, data, account, sign);
    }
}
