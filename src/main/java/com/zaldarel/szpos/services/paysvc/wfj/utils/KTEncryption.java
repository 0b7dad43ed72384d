package com.zaldarel.szpos.services.paysvc.wfj.utils;

import com.sun.jna.Library;

/**
 * JNA maps each method to the native function of the same name. Each one writes its result into
 * the caller's byte buffer.
 */
public interface KTEncryption extends Library {

    /**
     * 加密明文
     *
     * @param ciphertext 待加密文本
     * @param key        密钥
     * @param encryptTxt 加密结果输出缓冲区
     */
    int encrypt(String ciphertext, String key, byte[] encryptTxt);


    /**
     * 解密密文
     *
     * @param ciphertext 密文
     * @param key        密钥
     * @param decryptTxt 解密结果输出缓冲区
     */
    int decrypt(String ciphertext, String key, byte[] decryptTxt);

}
