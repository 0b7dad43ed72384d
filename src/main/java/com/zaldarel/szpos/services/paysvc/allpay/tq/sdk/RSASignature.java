/*
 * Static helpers with no state. getOrderContent builds the text to sign, sign makes raw
 * SHA1WithRSA bytes, encryptBASE64 turns those bytes into text, and doCheck verifies such text
 * with a public key. Keys arrive as Base64 strings and are parsed again on every call.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

import com.zaldarel.szpos.utils.codec.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

/**
 * 报文签名（SHA1WithRSA，密钥为 Base64 编码的 PKCS8 私钥 / X509 公钥）
 */
public class RSASignature {

    private static final String ALGORITHM = "SHA1WithRSA";

    /**
     * 按 map 的遍历顺序拼成 key=value&amp;key=value 的待签名串，值为 null 的键跳过
     */
    public static String getOrderContent(Map map) {
        StringBuilder sb = new StringBuilder();
        // The output follows the map's own iteration order; for example, a TreeMap {a=1, b=2,
        // c=null} gives a=1&b=2.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Only null is skipped; an empty value still yields key= in the output.
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Returns raw bytes; pass them through encryptBASE64 to get the form that doCheck takes.
     */
    public static byte[] sign(String content, String privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        Signature signature = Signature.getInstance(ALGORITHM);
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return signature.sign();
    }

    public static String encryptBASE64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * @param sign Base64 编码的签名
     */
    public static boolean doCheck(String content, String sign, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Signature signature = Signature.getInstance(ALGORITHM);
        signature.initVerify(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // A well-formed but mismatched signature gives false rather than an exception.
        return signature.verify(Base64.getDecoder().decode(sign));
    }
}
