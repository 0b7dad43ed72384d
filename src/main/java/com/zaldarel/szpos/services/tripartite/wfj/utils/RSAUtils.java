/*
 * Creates and checks MD5withRSA signatures over a text string, with keys and signatures passed as
 * Base64 strings. Each call rebuilds its key and Signature instance from the arguments, so no
 * state is shared between calls. A string signed with sign verifies with verify only when the
 * matching public key and the same text are given.
 */
package com.zaldarel.szpos.services.tripartite.wfj.utils;

import com.zaldarel.szpos.utils.codec.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 *  RSA签名验证类
 */
public class RSAUtils {
    /**
     * 签名算法
     */
    private static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";

    /**
     * 生成签名
     *
     * @param text       待签名原文内容
     * @param privateKey 对应的私钥
     * @return 签名的base64编码
     * @throws Exception InvalidKeySpecException,NoSuchAlgorithmException,
     *                   InvalidKeyException,SignatureException
     */
    public static String sign(String text, String privateKey) throws Exception {
        // The private key string must be Base64 of a PKCS#8 encoded RSA key, or key generation
        // throws.
        byte[] keyBytes = Base64.getDecoder().decode(privateKey);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey key = keyFactory.generatePrivate(keySpec);

        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(key);
        // The signed bytes come from the platform default charset, so the signer and the verifier
        // must encode the text the same way for non-ASCII text to verify.
        signature.update(text.getBytes());
        byte[] signBytes = signature.sign();
        // The raw signature is as long as the key modulus, for example 128 bytes for a 1024-bit
        // key, which becomes 172 Base64 characters.
        return Base64.getEncoder().encodeToString(signBytes);
    }

    /**
     * 验证签名
     *
     * @param text 待签名原文内容
     * @param sign 签名串
     * @return 验证结果true/false
     * @throws Exception InvalidKeySpecException,NoSuchAlgorithmException,
     *                   InvalidKeyException,SignatureException
     */
    public static boolean verify(String text, String sign, String publicKey) throws Exception {
        // The public key string must be Base64 of an X.509 encoded RSA public key.
        byte[] encodedKey = Base64.getDecoder().decode(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey key = keyFactory.generatePublic(keySpec);

        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(key);
        signature.update(text.getBytes());
        byte[] signBytes = Base64.getDecoder().decode(sign);
        // A signature that does not match the text and key gives false rather than an exception.
        return signature.verify(signBytes);
    }
}
