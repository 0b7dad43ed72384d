/*
 * Encrypts and decrypts strings with a JCA Blowfish cipher whose transformation is built from a
 * chosen mode and padding, CBC with PKCS5 by default. The constructor stores the key text and runs
 * init, which derives the secret key, an IV and the transformation string from it. code reads
 * those three fields and builds a fresh Cipher on every call, so calls do not share cipher state.
 * Ciphertext travels as Base64: encryptToBase64 encodes UTF-8 input, and both decrypt methods
 * decode Base64 before deciphering.
 */
package com.zaldarel.szpos.utils.codec;

import com.zaldarel.szpos.utils.StrKit;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * blowfish 算法的加解密工具类
 */
public class Blowfish {
    private static final Logger logger = LoggerFactory.getLogger(Blowfish.class);
    private static final String ALGORITHM = "Blowfish";
    /**
     * The default key text is the algorithm name and the CBC mode name joined by an underscore.
     */
    private static final String DEFAULT_ENCRYPT_KEY = ALGORITHM + '_' + Modes.CBC.name();
    private final String encryptKey;    //密钥
    private final String mode;          //模式
    private final String padding;       //填充模式

    private AlgorithmParameterSpec ivSpec;
    private SecretKey key;
    private String transformation;

    public Blowfish() {
        this(DEFAULT_ENCRYPT_KEY);
    }

    public Blowfish(String encryptKey) {
        this(encryptKey, Modes.CBC, Paddings.PKCS5);
    }

    /**
     * Only the enum names reach the transformation, so a mode or padding the provider lacks fails
     * later in Cipher.getInstance inside code, not here.
     */
    public Blowfish(String encryptKey, Modes modes, Paddings paddings) {
        this.encryptKey = encryptKey;
        this.mode = modes.name();
        this.padding = paddings.getName();
        try {
            init();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            logger.error("Init blowfish failed:", e);
        }
    }

    /**
     * Key bytes come from String.getBytes with the platform default charset, so non-ASCII key text
     * depends on that charset.
     */
    private void init() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        /** 转换成JAVA的密钥格式 */
        key = new SecretKeySpec(encryptKey.getBytes(), ALGORITHM);
        /** 由encryptKey生成8个字节的初始向量 */
        ivSpec = new IvParameterSpec(StrKit.rightFixed(encryptKey, 8, "0").getBytes());
        //transformation 格式为：Blowfish/模式/填充模式
        transformation = ALGORITHM + '/' + mode + '/' + padding;
    }

    /** 加解密 */
    private byte[] code(byte[] data, int type) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException {
        // A new Cipher per call means concurrent calls on one instance do not interfere.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(type, key, ivSpec);
        return cipher.doFinal(data);
    }


    public String encryptToBase64(String data) throws Exception {
        return Base64.getEncoder().encodeToString(code(data.getBytes(StandardCharsets.UTF_8), Cipher.ENCRYPT_MODE));
    }

    public String decrypt(String encodeString) throws Exception {
        // Builds the result with the platform default charset, while encryptToBase64 encodes its
        // input as UTF-8.
        return new String(code(Base64.getDecoder().decode(encodeString), Cipher.DECRYPT_MODE));
    }

    /**
     * Same steps as decrypt: Base64 decode, decipher, then a default-charset string.
     */
    public String decryptByBase64(String base64String) throws Exception {
        return new String(code(Base64.getDecoder().decode(base64String), Cipher.DECRYPT_MODE));
    }

    /**
     * Each constant's name is the JCA padding string placed after the mode, e.g. PKCS5 yields
     * Blowfish/CBC/PKCS5Padding.
     */
    public enum Paddings {
        PKCS1("PKCS1Padding"),
        PKCS5("PKCS5Padding"),
        SSL3("SSL3Padding"),
        ISO10126("ISO10126Padding"),
        OAEP("OAEPPadding"),
        OAEPWithMd5AndMgf1("OAEPWithMD5AndMGF1Padding"),
        OAEPWithSha1AndMgf1("OAEPWithSHA-1AndMGF1Padding"),
        OAEPWithSha256AndMgf1("OAEPWithSHA-256AndMGF1Padding"),
        OAEPWithSha384AndMgf1("OAEPWithSHA-384AndMGF1Padding"),
        OAEPWithSha512AndMgf1("OAEPWithSHA-512AndMGF1Padding"),
        NONE("NoPadding");
        private final String name;

        Paddings(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 模式
     */
    public enum Modes {
        /**
         * Constant names are used verbatim as the mode segment through name().
         */
        CBC, ECB, CFB, OFB, CTR, CCM, EAX, GCM, OCB, NONE
    }
}
