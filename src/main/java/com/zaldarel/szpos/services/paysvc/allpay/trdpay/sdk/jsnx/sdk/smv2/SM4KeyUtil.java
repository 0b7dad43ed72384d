package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.security.SecureRandom;

public class SM4KeyUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 随机 16 字节（SM4 密钥或 IV）
     */
    public static byte[] generateKeyByte() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return key;
    }

    /**
     * 随机 SM4 密钥的十六进制串
     */
    public static String generateKey() {
        return BaseUtils.byteToHex(generateKeyByte());
    }
}
