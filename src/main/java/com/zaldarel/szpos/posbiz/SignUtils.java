/*
 * Signs outgoing request bodies and verifies response bodies with SHA256withRSA. The private and
 * public keys are read as Base64 text from AppLife. Each key is decoded on first use and cached in
 * a static field until clearKey drops both. Every failure, including a key that cannot be decoded,
 * is rethrown as a SecurityException.
 */
package com.zaldarel.szpos.posbiz;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.utils.codec.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class SignUtils {

    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final String KEY_ALGORITHM = "RSA";
    private static PrivateKey privateKey;
    private static PublicKey publicKey;

    /**
     * Signs the UTF-8 bytes of signStr and returns standard Base64 text, the value BizProxy puts
     * in the sign header.
     */
    public static String sign(String signStr) throws SecurityException {
        try {
            PrivateKey privateKey = getPrivateKey();
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(signStr.getBytes(StandardCharsets.UTF_8));
            byte[] signature1 = signature.sign();
            return Base64.getEncoder().encodeToString(signature1);
        } catch (Exception e) {
            throw new SecurityException("签名失败", e);
        }
    }

    /**
     * Returns false on a mismatch, but throws when the key or the Base64 in sign cannot be
     * decoded.
     */
    public static boolean verifySign(String signStr, String sign) throws SecurityException {
        try {
            PublicKey publicKey = getPublicKey();
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(signStr.getBytes(StandardCharsets.UTF_8));
            byte[] decode = Base64.getDecoder().decode(sign.getBytes(StandardCharsets.UTF_8));
            return signature.verify(decode);
        } catch (Exception e) {
            throw new SecurityException("签名验证失败", e);
        }
    }

    /**
     * Synchronized so that concurrent first callers decode the key only once; the text must be an
     * X.509-encoded RSA public key.
     */
    private static synchronized PublicKey getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {

        if (publicKey != null) {
            return publicKey;
        }
        byte[] bytes = Base64.getDecoder().decode(AppLife.getInstance().getPublicKey());
        X509EncodedKeySpec keySpec1 = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory1 = KeyFactory.getInstance(KEY_ALGORITHM);
        publicKey = keyFactory1.generatePublic(keySpec1);
        return publicKey;
    }

    /**
     * The text must be a PKCS#8-encoded RSA private key.
     */
    private static synchronized PrivateKey getPrivateKey() throws InvalidKeySpecException, NoSuchAlgorithmException {
        if (privateKey != null) {
            return privateKey;
        }
        byte[] bytes = Base64.getDecoder().decode(AppLife.getInstance().getPrivateKey());
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
        privateKey = factory.generatePrivate(keySpec);
        return privateKey;
    }

    /**
     * Nothing else resets the cache, so a key change in AppLife takes effect only after this runs.
     */
    public static void clearKey() {
        privateKey = null;
        publicKey = null;
    }
}
