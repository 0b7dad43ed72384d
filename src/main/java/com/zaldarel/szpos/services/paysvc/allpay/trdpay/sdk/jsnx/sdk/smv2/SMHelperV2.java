package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

/**
 * 2、国密Helper
 * sign := SM3withSM2 签名算法；
 * encrypt := SM4 CBC + PKCS7Padding 填补方式 加密算法；
 */
public class SMHelperV2 {

    /**
     * This class has only static methods, so it is never instantiated.
     */
    private SMHelperV2() {
    }

    /**
     * 加签：SM3withSM2
     *
     * @param src           源字符串
     * @param privateKeyHex 私钥16进制
     * @return 签名字符串16进制
     */
    public static String sign(String src, String privateKeyHex) throws Exception {
        BCECPrivateKey privateKey = SM2KeyUtil.getPrivateKeyForHex(privateKeyHex);
        // The signature covers the UTF-8 bytes of src. The verifier must encode the same text the
        // same way.
        byte[] signBytes = SM2UtilV2.sign(src.getBytes(StandardCharsets.UTF_8), privateKey);
        String sign = BaseUtils.getHexString(signBytes);
        return sign;
    }

    /**
     * 验签：SM3withSM2
     *
     * @param src          源字符串
     * @param signHex      签名字符串16进制
     * @param publicKeyHex 公钥字符串16进制
     * @return true or false
     */
    public static boolean verify(String src, String signHex, String publicKeyHex) throws Exception {
        BCECPublicKey publicKey = SM2KeyUtil.getPublicKeyForHex(publicKeyHex);
        // The same UTF-8 encoding as sign, and signHex is decoded from the hex that sign returns.
        return SM2UtilV2.verify(src.getBytes(StandardCharsets.UTF_8), BaseUtils.hexToByte(signHex), publicKey);
    }

    /**
     * SM4 CBC模式加密 （填充方式 PKCS7Padding）
     *
     * @param plainText 明文字符串
     * @param keyHex    正面生成的数据密码密钥 16进制字符串
     * @param ivHex     正面生成的数据密码密钥 16进制向量字符串
     * @return 加密结果字符串 16进制
     */
    public static String encrypt(String plainText, String keyHex, String ivHex) throws Exception {
        // keyHex and ivHex must each decode to 16 bytes, which is 32 hex characters. For example,
        // 5 bytes of UTF-8 plaintext becomes 16 ciphertext bytes, or 32 hex characters.
        byte[] encryptBytes = SM4UtilV2.encrypt_Cbc_Padding(BaseUtils.hexToByte(keyHex), BaseUtils.hexToByte(ivHex), plainText.getBytes(StandardCharsets.UTF_8));
        String encryptHex = BaseUtils.getHexString(encryptBytes);
        return encryptHex;

    }

    /**
     * SM4 CBC模式解密 （填充方式 PKCS7Padding）
     *
     * @param encryptedHex 密文字符串 16进制
     * @param keyHex       密钥 16进制字符串
     * @param ivHex        向量 16进制字符串
     * @return UTF-8解码后的字符串
     */
    public static String decrypt(String encryptedHex, String keyHex, String ivHex) throws Exception {
        // Decryption needs the same key and IV used to encrypt. The bytes are read as UTF-8,
        // matching encrypt.
        byte[] realDate = SM4UtilV2.decrypt_Cbc_Padding(BaseUtils.hexToByte(keyHex), BaseUtils.hexToByte(ivHex), BaseUtils.hexToByte(encryptedHex));
        // utf-8 解码
        return new String(realDate, StandardCharsets.UTF_8);
    }

    /**
     * 生成SM2公私钥对
     */
    public static Map<String, String> generateSm2KeyPair() {
        return SM2KeyUtil.generateSm2KeyPairMap();
    }

    /**
     * 生成SM4密钥
     */
    public static String generateSm4Key() {
        return SM4KeyUtil.generateKey();
    }


}
