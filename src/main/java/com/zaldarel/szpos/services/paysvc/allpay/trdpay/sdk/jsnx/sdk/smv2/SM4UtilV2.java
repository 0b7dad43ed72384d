/*
 * Provides SM4 symmetric encryption and decryption through the JCA Cipher API, using the provider
 * named "BC", which the static block registers when the class loads. Each public method chooses
 * one of four transformation strings (ECB or CBC, with NoPadding or PKCS7Padding) and an encrypt
 * or decrypt mode, then delegates to the private sm4 method. That method checks the key length,
 * and for CBC the IV length, before it runs the whole input through a single doFinal call. Any
 * provider failure is logged and then rethrown unchanged.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: SM4 对称加密解密
 */
public class SM4UtilV2 {

    private static final Logger log = LoggerFactory.getLogger(SM4UtilV2.class);

    public static final String ALGORITHM_NAME = "SM4";

    /**
     * 加密算法/工作模式/填充方式 ECB NoPadding
     */
    private static final String ALGORITHM_NAME_ECB_NO_PADDING = "SM4/ECB/NoPadding";

    /**
     * 加密算法/工作模式/填充方式 ECB PKCS7Padding
     */
    private static final String ALGORITHM_NAME_ECB_PADDING = "SM4/ECB/PKCS7Padding";

    /**
     * 加密算法/工作模式/填充方式 CBC PKCS7Padding
     */
    private static final String ALGORITHM_NAME_CBC_PADDING = "SM4/CBC/PKCS7Padding";

    /**
     * 加密算法/工作模式/填充方式 CBC No Padding
     */
    private static final String ALGORITHM_NAME_CBC_NO_PADDING = "SM4/CBC/NoPadding";

    static {
        // This runs once when the class loads, before any method can reach Cipher.getInstance with
        // provider "BC". That lookup fails if no provider of that name is registered.
        BouncyCastleProviderInit.init();
    }


    private static void checkKeyAndIv(byte[] keyOrIv, boolean isKey) {
        // SM4 keys and IVs are 16 bytes (128 bits), and null is rejected as well. For example, a
        // 32-character hex key decodes to 16 bytes and passes, while a 30-character key gives 15
        // bytes and throws.
        if (keyOrIv == null || keyOrIv.length != 16) {
            throw new IllegalArgumentException(isKey ? "SM4 requires a 128 bit key!" : "SM4 requires a 128 bit iv!");
        }
    }

    private static void checkNoPaddingData(byte[] data) {
        // Without padding the cipher only accepts whole 16-byte blocks. A 32-byte input passes,
        // but a 20-byte input (20 % 16 = 4) is rejected here, before the provider is called.
        if (data.length % 16 != 0) {
            throw new IllegalArgumentException("SM4 encrypt_NoPadding srcData is multiple of 16");
        }
    }

    private static byte[] sm4(byte[] srcData, String algorithmName, int mode, byte[] key, byte[] iv) throws Exception {
        checkKeyAndIv(key, true);
        // 只有cbc模式加密解密向量iv
        if (algorithmName.indexOf("/CBC/") > -1) {
            checkKeyAndIv(iv, false);
        }
        try {
            Cipher cipher = Cipher.getInstance(algorithmName, "BC");
            SecretKeySpec sm4Key = new SecretKeySpec(key, ALGORITHM_NAME);
            // ECB callers pass a null IV and so use the init without an IV. CBC callers reach this
            // branch only after their IV has passed the 16-byte check.
            if (iv != null) {
                cipher.init(mode, sm4Key, new IvParameterSpec(iv));
            } else {
                cipher.init(mode, sm4Key);
            }
            // The whole input is processed in one call. With PKCS7 padding, encryption rounds the
            // output up to the next multiple of 16: 20 bytes become 32, and 16 bytes also become
            // 32 because a full padding block is added.
            return cipher.doFinal(srcData);
        } catch (Exception e) {
            // This logs the settings and input length and rethrows the same exception, so callers still see the
            // provider's own failure.
            log.info("warn.sm4.algorithmName: " + algorithmName + " , mode: " + mode + " ,iv : " + BaseUtils.byteToHex(iv));
            log.info("warn.sm4.input.length: " + (srcData == null ? "null" : String.valueOf(srcData.length)));
            throw e;
        }
    }

    /**
     * SM4 ECB 加密 (多余16倍长度的scrData,不需要填充，少于16倍则抛出异常 )
     */
    public static byte[] encrypt_Ecb_NoPadding(byte[] key, byte[] srcData) throws Exception {
        // The length is checked here, before sm4, so a bad size fails with this message rather
        // than the provider's own error.
        checkNoPaddingData(srcData);
        return sm4(srcData, ALGORITHM_NAME_ECB_NO_PADDING, Cipher.ENCRYPT_MODE, key, null);
    }

    /**
     * SM4 ECB 解密 (srcData 为 16 倍数,不需要去填充)
     */
    public static byte[] decrypt_Ecb_NoPadding(byte[] key, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_ECB_NO_PADDING, Cipher.DECRYPT_MODE, key, null);
    }

    /**
     * SM4 CBC 加密 (多余16倍长度的scrData,不需要填充，少于16倍则抛出异常 )
     */
    public static byte[] encrypt_Cbc_NoPadding(byte[] key, byte[] iv, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_CBC_NO_PADDING, Cipher.ENCRYPT_MODE, key, iv);
    }

    /**
     * SM4 CBC 解密 (scrData 为 16 倍数,不需要去填充)
     */
    public static byte[] decrypt_Cbc_NoPadding(byte[] key, byte[] iv, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_CBC_NO_PADDING, Cipher.DECRYPT_MODE, key, iv);
    }

    /**
     * SM4 ECB 加密
     */
    public static byte[] encrypt_Ecb_Padding(byte[] key, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_ECB_PADDING, Cipher.ENCRYPT_MODE, key, null);
    }

    /**
     * SM4 ECB 解密
     */
    public static byte[] decrypt_Ecb_Padding(byte[] key, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_ECB_PADDING, Cipher.DECRYPT_MODE, key, null);
    }


    /**
     * SM4 CBC 加密
     */
    public static byte[] encrypt_Cbc_Padding(byte[] key, byte[] iv, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_CBC_PADDING, Cipher.ENCRYPT_MODE, key, iv);
    }


    /**
     * SM4 CBC 解密
     */
    public static byte[] decrypt_Cbc_Padding(byte[] key, byte[] iv, byte[] srcData) throws Exception {
        return sm4(srcData, ALGORITHM_NAME_CBC_PADDING, Cipher.DECRYPT_MODE, key, iv);
    }

}
