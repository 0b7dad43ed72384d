/*
 * RSA helpers for a payment SDK. They cover block-wise public-key encryption and private-key
 * decryption, SHA1 or SHA256 signatures returned as Base64, signature verification, and a sorted
 * key=value string to sign over. Keys arrive as Base64 text: public keys as X.509 and private keys
 * as PKCS#8. That text is turned into bytes by encodeBase64, which actually decodes, while
 * decodeBase64 turns bytes into Base64 text. signSortData produces the canonical content string
 * that can then be passed to sign or verify.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk;

import com.alipay.api.internal.util.codec.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;


public class RSAUtils {
    /**
     * Used for the content bytes in signing and verifying; encryptedData instead takes the
     * platform default charset.
     */
    public static final String CHARSET = "UTF-8";
    public static final String VERSION = "1.0";
    public static final String SIGN_TYPE_RSA = "RSA";
    public static final String SIGN_TYPE_RSA2 = "RSA2";
    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    public static final String SIGN_ALGORITHMS_256 = "SHA256WithRSA";

    /**
     * 公钥分段加密一次的字节总数量规定为245个
     * 2048/8 -11 = 245
     */
    public static final int DEFAULT_KEY_LEN = 2048;

    /**
     * 加密
     * @param dataStr    明文
     * @param publicKey  公钥
     * @return
     */
    public static String encryptedData(String dataStr, String publicKey){
        try {
            // The plaintext bytes come from the default charset, and the ciphertext is returned as
            // Base64. Any failure, including a bad key, is rethrown as IllegalStateException.
            byte[] encryptData = encryptByPublicKey(dataStr.getBytes(), publicKey);
            return decodeBase64(encryptData);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /**
     * 公钥加密
     * @param data        原数据的byte[]
     * @param publicKey   公钥
     * @return            加密后的byte[]
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        // If the key text is not valid Base64, encodeBase64 returns null and building the key spec
        // then fails.
        byte[] keyBytes = encodeBase64(publicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
        // Plain "RSA" takes the provider's default mode and padding, and the 245-byte chunk size
        // below depends on that padding for a 2048-bit key.
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;

        // Empty input skips the loop and yields an empty array. Otherwise each chunk is encrypted
        // separately and the ciphertexts are concatenated.
        while (inputLen -offSet > 0) {
            // Chunks hold at most 245 bytes, each giving 256 bytes of ciphertext. For example, 600
            // bytes split into 245, 245 and 110, giving 768 output bytes.
            if (inputLen -offSet> 245) {
                cache = cipher.doFinal(data, offSet, 245);  //245的由来如上
            }else{
                cache = cipher.doFinal(data, offSet, inputLen -offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is rebuilt from the chunk count rather than summed, so it stays a
            // multiple of 245.
            offSet = i * 245;  //245的由来如上
        }

        byte[] decryptedData = out.toByteArray();
        out.close();

        return decryptedData;
    }

    /**
     * 解密
     * @param dataStr          密文
     * @param privateKey       私钥
     * @return
     */
    public static String decryptData(String dataStr, String privateKey){
        byte[] decodeData = null;
        String data = "";
        // Any failure, from bad Base64 to a wrong key, is printed and yields "". An empty result
        // therefore cannot be told apart from an empty plaintext.
        try{
            decodeData = encodeBase64(dataStr);
            data = new String(decryptByPrivateKey(decodeData, privateKey), CHARSET);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 私钥解密
     * @param data       byte[]数据
     * @param privateKey 私钥
     * @return
     * @throws Exception
     */
    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        byte[] keyBytes = encodeBase64(privateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Each ciphertext block is 256 bytes, which assumes a 2048-bit key. For example, 768
            // input bytes give three doFinal calls that restore the original 600 bytes.
            int maxLen = DEFAULT_KEY_LEN/8;
            if (inputLen - offSet > maxLen) {
                cache = cipher.doFinal(data, offSet, maxLen);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * maxLen;
        }

        byte[] decryptedData = out.toByteArray();
        out.close();

        return decryptedData;
    }

    /**
     * RSA签名
     * @param content    待签名数据
     * @param privateKey 私钥
     * @param signType   签名算法
     * @return 签名值
     */
    public static String sign(String content, String privateKey, String signType) throws Exception {
        try {
            // The private key text is read through a stream and Base64-decoded into PKCS#8 bytes.
            PrivateKey priKey = getPrivateKeyFromPKCS8(new ByteArrayInputStream(privateKey.getBytes()));

            Signature signature = null;
            // Only "RSA2", in any letter case, selects SHA256WithRSA; any other value, null
            // included, falls back to SHA1WithRSA.
            if (SIGN_TYPE_RSA2.equalsIgnoreCase(signType)) {
                signature = Signature.getInstance(SIGN_ALGORITHMS_256);
            } else {
                signature = Signature.getInstance(SIGN_ALGORITHMS);
            }

            signature.initSign(priKey);
            // CHARSET is a non-empty constant, so the content is always signed as its UTF-8 bytes.
            if (isNull(CHARSET)) {
                signature.update(content.getBytes());
            } else {
                signature.update(content.getBytes(CHARSET));
            }

            byte[] signed = signature.sign();

            // The raw signature bytes are returned as standard Base64 text.
            return decodeBase64(signed);
        } catch (Exception e) {
            System.err.println("数字签名异常:" + e.getMessage());
            // Any failure, key parsing included, comes out as a SignatureException that carries
            // the content and the cause.
            throw new SignatureException("RSA content = " + content, e);
        }
    }
    /**
     * Always uses SHA1WithRSA and, unlike sign, URL-encodes the Base64 result. As a result '+',
     * '/' and '=' appear as %2B, %2F and %3D, ready for a query string.
     */
    public static String rsaSign( String content, String privateKey)
            throws Exception
    {
        PrivateKey pvtKey = getPrivateKeyFromPKCS8(new ByteArrayInputStream(privateKey.getBytes()));

        Signature sig = Signature.getInstance("SHA1WithRSA");

        sig.initSign(pvtKey);

        sig.update(content.getBytes("UTF-8"));
        byte[] s = sig.sign();
        String encodedString = URLEncoder.encode(new String(Base64.encodeBase64(s),"UTF-8"),"utf-8");

        return encodedString;
    }

    /**
     * RSA验签
     * @param content   待签名数据
     * @param signStr   签名值
     * @param publicKey 公钥
     * @param signType  签名算法
     * @return 布尔值
     */
    public static boolean verify(String content, String signStr, String publicKey, String signType) throws SignatureException {
        try {
            // A key that fails to parse comes back as null, and the initVerify call below then
            // fails into the catch.
            PublicKey pubKey = getPublicKeyFromX509(new ByteArrayInputStream(publicKey.getBytes()));

            Signature signature = null;

            if (SIGN_TYPE_RSA2.equalsIgnoreCase(signType)) {
                signature = Signature.getInstance(SIGN_ALGORITHMS_256);
            } else {
                signature = Signature.getInstance(SIGN_ALGORITHMS);
            }

            signature.initVerify(pubKey);
            //信息进行编码格式转化
            signature.update(getContentBytes(content, CHARSET));

            // signStr must be plain Base64. A URL-encoded value such as rsaSign produces has to be
            // URL-decoded before it is passed in.
            boolean bverify = signature.verify(encodeBase64(signStr));
            return bverify;
        } catch (Exception e) {
            System.err.println("验证签名异常：" + e.getMessage());
            // false is returned only when the signature does not match. Bad keys, bad encodings
            // and other errors surface as SignatureException.
            throw new SignatureException("RSA [content = " + content
                    + ";signature = " + signStr + "]", e);
        }
    }

    /**
     * 读取私钥
     * @param ins  私钥输入流
     * @return 私钥
     * @throws Exception
     */
    private static PrivateKey getPrivateKeyFromPKCS8(InputStream ins)
            throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(SIGN_TYPE_RSA);
        // The whole stream is read as text in the default charset and decoded at once, so it must
        // hold only the Base64 of the PKCS#8 bytes.
        byte[] encodedKey = encodeBase64(readText(ins));
        PrivateKey privateKey = keyFactory
                .generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
        return privateKey;
    }

    /**
     * 读取公钥
     * @param ins  公钥输入流
     * @return 公钥，失败时为null
     * @throws NoSuchAlgorithmException
     */
    private static PublicKey getPublicKeyFromX509(InputStream ins) throws NoSuchAlgorithmException {
        KeyFactory keyFactory = null;
        PublicKey publicKey = null;
        try {
            keyFactory = KeyFactory.getInstance(SIGN_TYPE_RSA);

            StringWriter writer = new StringWriter();
            // Copies all key text into the writer with the default-size buffer before decoding.
            io(new InputStreamReader(ins), writer);
            byte[] encodedKey = encodeBase64(writer.toString());
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
        } catch (Exception e) {
            // Errors are printed and null is returned, which leaves it to the caller to fail on
            // the null key.
            System.err.println("异常信息:" + e.getMessage());
        }
        return publicKey;
    }

    /**
     * 将字符串按指定编码转换为字节码
     * @param content 内容 String
     * @param charset 编码 String
     * @return 字节码 byte[]
     * @throws UnsupportedEncodingException
     */
    private static byte[] getContentBytes(String content, String charset)
            throws UnsupportedEncodingException {
        // A null or empty charset falls back to the platform default encoding.
        if (isNull(charset)) {
            return content.getBytes();
        }

        return content.getBytes(charset);
    }


    /**
     * 判断字符串是否为空
     * @param value  参数值 String
     * @return true: 为空, false: 不为空
     */
    public static boolean isNull(String value) {

        // Only null and "" count as empty; a string of spaces does not.
        if (value == null) {
            return true;
        }
        if ("".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * BASE64编码
     * @param data byte[]格式数据
     * @return 返回String
     */
    public static String decodeBase64(byte[] data){
        // Despite the name, this encodes bytes into Base64 text, and a null array gives null.
        return data != null ? com.zaldarel.szpos.utils.codec.Base64.getEncoder().encodeToString(data) : null;
    }

    /**
     * BASE64解码
     * @param key BASE64编码的String格式
     * @return byte[]
     */
    public static byte[] encodeBase64(String key)  {
        // Despite the name, this decodes Base64 text into bytes. Null input returns null, and
        // undecodable input is printed and also returns null.
        if (key == null) {
            return null;
        }
        try {
            return com.zaldarel.szpos.utils.codec.Base64.getDecoder().decode(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readText(InputStream is) throws IOException {
        // A null encoding means the platform default charset, and -1 selects the default buffer
        // size in io.
        return readText(is, null, -1);
    }

    public static String readText(InputStream is, String encoding, int bufferSize)
            throws IOException {
        return readText(encoding == null ? new InputStreamReader(is)
                : new InputStreamReader(is, encoding), bufferSize);
    }

    public static String readText(Reader reader, int bufferSize) throws IOException {
        StringWriter writer = new StringWriter();
        io(reader, writer, bufferSize);
        return writer.toString();
    }

    public static void io(Reader in, Writer out) throws IOException {
        io(in, out, -1);
    }

    public static void io(Reader in, Writer out, int bufferSize)
            throws IOException {
        // -1 selects a 4096-char buffer; any other value is used as given.
        if (bufferSize == -1)
            bufferSize = (1024 * 4);
        char[] buffer = new char[bufferSize];
        int amount;
        // Copies until read reports end of stream with -1. Neither the reader nor the writer is
        // closed here.
        while ((amount = in.read(buffer)) >= 0)
            out.write(buffer, 0, amount);
    }

    public static String signSortData(Map map){
        StringBuilder content = new StringBuilder();
        // 按照key做首字母升序排列
        Map<String, Object> sortedParams = new TreeMap<String, Object>(map);
        Set<Map.Entry<String, Object>> entrys = sortedParams.entrySet();
        Iterator<Map.Entry<String, Object>> iter = entrys.iterator();
        Map.Entry<String, Object> entry;
        String key;
        while (iter.hasNext()) {
            entry = iter.next();
            key = entry.getKey();
            // The "sign" entry is skipped so that a signature never signs itself.
            if ("sign".equals(key)) {
                continue;
            }
            // Null values and values whose toString is "" are dropped; others are appended as
            // their toString with no URL encoding. For example, {b=2, sign=x, a=1, c=""} gives
            // "a=1&b=2".
            if (entry.getValue() != null && !RSAUtils.isNull(entry.getValue().toString())) {

                content.append(key).append('=').append(entry.getValue()).append('&');
            }
        }
        // 去掉最后一个&字符
        if (content.length() > 0) {
            // Removes the trailing '&'. A map with nothing left to append returns "".
            content.setLength(content.length() -1);
        }
        return content.toString();
    }
}
