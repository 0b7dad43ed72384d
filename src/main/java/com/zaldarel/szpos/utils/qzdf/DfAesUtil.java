/*
 * Encrypts strings with AES in ECB mode and PKCS5 padding under one fixed key, and carries the
 * ciphertext as URL-encoded Base64 text. init lazily builds two static ciphers; encrypt and
 * decrypt call it first, and every call shares those ciphers. encrypt goes from UTF-8 bytes
 * through the cipher, then Base64, then encode, and decrypt reverses those steps through decode.
 */
package com.zaldarel.szpos.utils.qzdf;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class DfAesUtil {


    private static Cipher ENCRYPT_CIPHER;
    private static Cipher DECRYPT_CIPHER;

    private static final String PRIVATE_KEY = "YOUR_AES_KEY_PLACEHOLDER_32BYTES";

    /**
     * Builds each cipher only while its field is still null, so later calls do nothing; any
     * failure, including the reflective step, is rethrown as a RuntimeException.
     */
    private static void init() {

        try {
            if (Objects.isNull(ENCRYPT_CIPHER)) {
                String locatPath = AppLife.getInstance().getLocatPath();
                if(StrKit.isNotEmpty(locatPath)){
                    // 解除 JCE 的密钥长度限制
                    Class clazz = Class.forName("javax.crypto.JceSecurity");
                    // Clears the final flag on JceSecurity.isRestricted through the modifiers
                    // field of Field, so that the following set can write false to it; this runs
                    // only when the app reports a non-empty local path.
                    Field restrictedField = clazz.getDeclaredField("isRestricted");
                    restrictedField.setAccessible(true);
                    Field modifiersField = Field.class.getDeclaredField("modifiers");
                    modifiersField.setAccessible(true);
                    modifiersField.setInt(restrictedField, restrictedField.getModifiers() & ~Modifier.FINAL);
                    restrictedField.set(null, false);
                }

                ENCRYPT_CIPHER = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // The UTF-8 byte length of the key selects the AES key size, so it must be 16, 24
                // or 32 bytes.
                ENCRYPT_CIPHER.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PRIVATE_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            }
            if (Objects.isNull(DECRYPT_CIPHER)) {
                DECRYPT_CIPHER = Cipher.getInstance("AES/ECB/PKCS5Padding");
                DECRYPT_CIPHER.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PRIVATE_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static String encrypt(String string) {

        DfAesUtil.init();

        // This check comes after init, so null or empty input still builds the ciphers and then
        // yields null rather than ciphertext.
        if (string == null || string.isEmpty()) {
            return null;
        }

        try {
            byte[] encrypted = ENCRYPT_CIPHER.doFinal(string.getBytes(StandardCharsets.UTF_8));
            // Base64 output never holds a percent sign, so encode always escapes it; for example
            // "ab+/=" becomes "ab%2B%2F%3D".
            return encode(Base64.getEncoder().encodeToString(encrypted));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }


    public static String decrypt(String string) {

        DfAesUtil.init();

        try {
            // Accepts both raw and URL-encoded Base64, because decode leaves text without a
            // percent sign unchanged; a wrong key or damaged data ends in the catch and returns
            // null.
            String decode = decode(string);
            if (decode == null) return null;
            byte[] encrypted = DECRYPT_CIPHER.doFinal(Base64.getDecoder().decode(decode));
            return new String(encrypted, StandardCharsets.UTF_8);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
    }

    public static String decode(String string) {

        try {
            if (Objects.isNull(string)) return null;
            if (!string.contains("%")) return string;
            return URLDecoder.decode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Text that already holds a percent sign is taken as encoded and returned unchanged, so
     * encoding any output a second time changes nothing.
     */
    public static String encode(String string) {
        try {
            if (Objects.isNull(string)) return null;
            if (string.contains("%")) return string;
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static void main(String[] args) {
        System.out.println("---------------------");

        // Prints the plaintext of a fixed sample, or null when the sample does not decrypt under
        // the key.
        System.out.println(DfAesUtil.decrypt("uAOpCpoW5U%2Fr6veVWKYCP2M4ijSZelILZlti2MlhzGo%3D"));
    }


}
