package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.smv1.sm4;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 国密 SM4 对称算法加解密工具类
 * 1.加解密算法 SM4
 * 2.分组模式 ECB 或 CBC
 * 3.分组填充方式 PKCS5Padding 或不填充
 */
public class SM4Util {

    /**
     * 加密
     * 1.加解密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding
     */
    public static byte[] encrypt_Ecb_Padding(byte[] key, byte[] data) {
        SM4 sm4 = new SM4(key);
        return sm4.encryptECB(data, true);
    }

    /**
     * 解密
     * 1.解密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding
     */
    public static byte[] decrypt_Ecb_Padding(byte[] key, byte[] cipher_data) {
        SM4 sm4 = new SM4(key);
        return sm4.decryptECB(cipher_data, true);
    }

    /**
     * 加密
     * 1.加解密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 不填充
     */
    public static byte[] encrypt_Ecb_NoPadding(byte[] key, byte[] data) {
        SM4 sm4 = new SM4(key);
        return sm4.encryptECB(data, false);
    }

    /**
     * 解密
     * 1.解密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 不填充
     */
    public static byte[] decrypt_Ecb_NoPadding(byte[] key, byte[] cipher_data) {
        SM4 sm4 = new SM4(key);
        return sm4.decryptECB(cipher_data, false);
    }

    /**
     * 加密
     * 1.加解密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding
     */
    public static byte[] encrypt_Cbc_Padding(byte[] key, byte[] iv, byte[] data) {
        SM4 sm4 = new SM4(key, iv);
        return sm4.encryptCBC(data,true);
    }

    /**
     * 解密
     * 1.解密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding
     */
    public static byte[] decrypt_Cbc_Padding(byte[] key, byte[] iv, byte[] cipher_data) {
        SM4 sm4 = new SM4(key, iv);
        return sm4.decryptCBC(cipher_data, true);
    }

    /**
     * 加密
     * 1.加解密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 不填充
     */
    public static byte[] encrypt_Cbc_NoPadding(byte[] key, byte[] iv, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        SM4 sm4 = new SM4(key, iv);
        return sm4.encryptCBC(data, false);
    }

    /**
     * 解密
     * 1.解密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 不填充
     */
    public static byte[] decrypt_Cbc_NoPadding(byte[] key, byte[] iv, byte[] cipher_data) {
        SM4 sm4 = new SM4(key, iv);
        return sm4.decryptCBC(cipher_data, false);
    }
}
